/*
 * Declares inserting, deleting and counting search-history records, plus an RxJava Single read of
 * the history stored for an account id.
 */
package app.collect;

import com.fenvolin.buslive.model.SearchHistory;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

public interface SearchHistoryDao {

    void insert(SearchHistory searchHistory);

    void insertDelete(String accountId);

    void deleteAllByKeyword(String accountId);

    Single<List<SearchHistory>> observeHistory(String accountId);

    Integer countByKeyword(String keyword);
}
