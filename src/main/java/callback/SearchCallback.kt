package callback

import com.fenvolin.buslive.model.SearchData

/** Told of each keyword search's outcome by SearchViewModel. */
interface SearchCallback {
    fun onSearchSuccess(data: SearchData)

    fun onSearchFailed(message: String?)
}
