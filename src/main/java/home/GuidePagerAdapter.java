/*
 * Shows guide images in a classic ViewPager, inflating one page view per image resource id. Each
 * page shows its image, two indicator dots and a confirm button that appears only on the last page
 * and runs the listener set through setOnBtnClickListner. The inflated view is itself the key
 * object: instantiateItem returns it, destroyItem removes it, and isViewFromObject compares it by
 * identity.
 */
package home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.fenvolin.taiyuanAndroid0351.R;

import java.util.List;

public final class GuidePagerAdapter extends PagerAdapter {
    /**
     * This is read when a page is instantiated, so it must be set before pages are created; pages
     * already built keep the listener they were given.
     */
    public View.OnClickListener clickListener;

    public List<Integer> imageIds;

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        Context context = viewGroup.getContext();
        int imageId = imageIds.get(position);
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_guide_page, viewGroup, false);
        ImageView img_guide = inflate.findViewById(com.fenvolin.nfc.R.id.iv_guide);
        ImageView img_confirm = inflate.findViewById(R.id.iv_confirm);
        ImageView img_point_1 = inflate.findViewById(R.id.guide_point_1);
        ImageView img_point_2 = inflate.findViewById(R.id.guide_point_2);
        img_guide.setImageResource(imageId);
        // With three images only position 2 shows the button; the other pages keep its space
        // because they use INVISIBLE rather than GONE.
        img_confirm.setVisibility(position == imageIds.size() - 1 ? View.VISIBLE : View.INVISIBLE);
        // There are only two dots: position 0 selects the first, position 1 selects the second,
        // and any later position selects neither.
        img_point_1.setSelected(position == 0);
        img_point_2.setSelected(position == 1);
        img_confirm.setOnClickListener(clickListener);
        viewGroup.addView(inflate);
        return inflate;
    }

    public GuidePagerAdapter(List<Integer> list) {
        imageIds = list;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        // A null id list gives zero pages instead of an exception.
        return imageIds == null ? 0 : imageIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public final void setOnBtnClickListner(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }
}
