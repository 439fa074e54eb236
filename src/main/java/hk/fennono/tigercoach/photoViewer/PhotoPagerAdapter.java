/*
 * Supplies one image page per URL to a ViewPager. Each page is a PhotoView created on demand,
 * filled through ImageLoader2, and removed from the container when the pager discards it. A tap on
 * any page finishes the hosting activity, so a page tap closes the viewer.
 */
package hk.fennono.tigercoach.photoViewer;

import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.example.mylibrary.view.PhotoView;

import hk.fennono.tigercoach.utils.ImageLoader2;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
    public static final String TAG = "a";

    private List<String> imageUrls;
    private AppCompatActivity activity;

	public PhotoPagerAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

	@Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager only asks for positions below getCount(), so the index stays within the list.
        String imageUrl = imageUrls.get(position);
        PhotoView photoView = new PhotoView(activity);
        ImageLoader2.loadImageWithPlaceholder(activity, imageUrl, photoView, 0);
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: ");
                activity.finish();
            }
        });

        // The view itself is the page key, which is why isViewFromObject compares by identity and
        // destroyItem casts the key back to a View.
        return photoView;
    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged rebuild all pages
        // instead of keeping cached ones.
        return POSITION_NONE;
    }

}
