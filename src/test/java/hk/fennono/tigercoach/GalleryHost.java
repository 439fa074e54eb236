package hk.fennono.tigercoach;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's gallery: it keeps the image files handed to it (this host cannot decode them). */
@Implements(MediaStore.Images.Media.class)
public class GalleryHost {
    static final List<String> added = new ArrayList<>();

    @Implementation
    protected static String insertImage(ContentResolver resolver, String imagePath, String name, String description) {
        added.add(imagePath);
        return Uri.fromParts("content", "gallery/" + added.size(), null).toString();
    }
}
