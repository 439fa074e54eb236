/*
 * Full-screen image viewer. launch() packs a URL list and a start index into an Intent. onCreate
 * inflates the layout, binds the views, reads those extras, hands the list to PhotoPagerAdapter
 * and jumps to the start page. A page-change listener keeps the "n/total" counter in step with the
 * pager. initViews must run before initData, because initData writes to viewPager and
 * imageCountText.
 */
package hk.fennono.tigercoach.photoViewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class PhotoViewActivity extends AppCompatActivity implements View.OnClickListener{
    public static final String TAG = "PhotoViewActivity";
    private PhotoPagerAdapter adapter;
    private PhotoViewPager viewPager;
    private int currentPosition;
    private List<String> imageUrls;
    private TextView imageCountText;
    private TextView saveImageButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        initViews();
        initData();
    }

    private void initViews() {
        viewPager = findViewById(R.id.view_pager_photo);
        imageCountText = findViewById(R.id.tv_image_count);
        saveImageButton = findViewById(R.id.tv_save_image_photo);
        saveImageButton.setOnClickListener(this);
    }

    private void initData() {
        Intent dataIntent = getIntent();
        currentPosition = dataIntent.getIntExtra("currentPosition", 0);
        imageUrls = dataIntent.getStringArrayListExtra("imgUrls");
        // When ViewUtils reports the list empty, it is replaced by a fresh ArrayList, so the
        // adapter and the counter text work on a non-null list.
        if (ViewUtils.isListEmpty(imageUrls)){
            imageUrls = new ArrayList<>();
        }
        adapter = new PhotoPagerAdapter(imageUrls,this);
        viewPager.setAdapter(adapter);
        // Passing false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(currentPosition, false);
        // The counter is 1-based. With currentPosition 2 and five URLs the text reads "3/5". The
        // numeric addition happens before string concatenation because + is evaluated left to
        // right.
        imageCountText.setText(currentPosition + 1 + "/" + imageUrls.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // currentPosition is kept in sync with the visible page so that the counter always
                // reflects the page the user is on.
                currentPosition = i;
                imageCountText.setText(currentPosition + 1 + "/" + imageUrls.size());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    /**
     * The extra keys written here must match the ones initData reads: "imgUrls" and
     * "currentPosition". position is the 0-based index of the image to show first, so passing 0
     * opens the first URL.
     */
    public static void launch(Context context, int position, ArrayList<String> imgUrls) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra("imgUrls", imgUrls);
        intent.putExtra("currentPosition", position);
        context.startActivity(intent);
    }
}
