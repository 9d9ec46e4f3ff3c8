/*
 * Starts a system picker or capture intent through a headless ResultFragment, then copies each
 * returned item into the cache directory and passes the file paths to the listener. Each public
 * method only chooses the intent, the item limit, the crop flag and the file suffix.
 * ResultFragment keeps these until its result arrives. Square crop decodes the image and writes it
 * again as JPEG.
 */
package com.tj.picchoosetools;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过系统相册和相机选取、拍摄图片或视频，结果复制到缓存目录后回调文件路径；
 * WithCut 的方法把图片裁成正方形
 */
public class PictureSelectorUtils {

    private static final String TAG = "picchoosetools_fragment";
    private static final PictureSelectorUtils instance = new PictureSelectorUtils();

    public static PictureSelectorUtils getInstance() {
        return instance;
    }

    private PictureSelectorUtils() {
    }

    /**
     * 从相册选一张图，裁成正方形
     */
    public void seletImagePhotoWithCut(Activity activity, ImageSelectResutStringListListener listener) {
        // The crop methods use limit 1 and suffix .jpg, which matches the JPEG that save always
        // writes.
        fragment(activity).start(pick("image/*", 1), 1, true, ".jpg", listener);
    }

    /**
     * 拍一张照片，裁成正方形
     */
    public void makePhotoWithCut(Activity activity, ImageSelectResutStringListListener listener) {
        fragment(activity).start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1, true, ".jpg", listener);
    }

    /**
     * 从相册选图，最多 maxCount 张
     */
    public void seletImage(Activity activity, int maxCount, ImageSelectResutStringListListener listener) {
        fragment(activity).start(pick("image/*", maxCount), maxCount, false, ".jpg", listener);
    }

    public void makePhoto(Activity activity, ImageSelectResutStringListListener listener) {
        fragment(activity).start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1, false, ".jpg", listener);
    }

    /**
     * 选视频，最多 maxCount 个
     */
    public void seletVideo(Activity activity, int maxCount, ImageSelectResutStringListListener listener) {
        fragment(activity).start(pick("video/*", maxCount), maxCount, false, ".mp4", listener);
    }

    public void makeVideo(Activity activity, ImageSelectResutStringListListener listener) {
        fragment(activity).start(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 1, false, ".mp4", listener);
    }

    private static Intent pick(String type, int maxCount) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        return intent;
    }

    private ResultFragment fragment(Activity activity) {
        // The activity must be a FragmentActivity, or this cast throws.
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            // The commit runs now rather than being queued, so the fragment is attached before
            // start calls startActivityForResult; the state-loss variant also allows this after
            // state is saved.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * 无界面的 Fragment，接收相册和相机的结果
     */
    public static class ResultFragment extends Fragment {

        private static final int REQUEST_CODE = 0x72;
        private ImageSelectResutStringListListener listener;
        private int maxCount;
        private boolean squareCrop;
        private String suffix;

        /**
         * Replaces any pending listener and settings; the next result with this request code,
         * whichever request it answers, goes to this listener.
         */
        void start(Intent intent, int maxCount, boolean squareCrop, String suffix, ImageSelectResutStringListListener listener) {
            this.listener = listener;
            this.maxCount = maxCount;
            this.squareCrop = squareCrop;
            this.suffix = suffix;
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results with another request code are ignored, as are results that arrive after the
            // listener was cleared or lost with a recreated fragment.
            if (requestCode != REQUEST_CODE || listener == null) {
                return;
            }
            ImageSelectResutStringListListener result = listener;
            // The listener is cleared before delivery so that each request reports at most once.
            listener = null;
            List<String> paths = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    for (Uri uri : uris(data)) {
                        // Items beyond maxCount are skipped: with maxCount 3 and 5 picked items,
                        // only the first 3 are copied.
                        if (paths.size() < maxCount) {
                            paths.add(copy(uri).getAbsolutePath());
                        }
                    }
                    Bundle extras = data.getExtras();
                    // A capture intent without an output URI returns a small Bitmap in the data
                    // extra; that Bitmap is saved only when no URI was copied.
                    if (paths.isEmpty() && extras != null && extras.get("data") instanceof Bitmap) {
                        paths.add(save((Bitmap) extras.get("data")).getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Paths are empty after a non-OK result, after null data, or when no item was copied.
            if (paths.isEmpty()) {
                result.onCancel();
            } else {
                result.callBack(paths);
            }
        }

        /**
         * Uses ClipData for multi-select results and otherwise the single data URI; the list is
         * empty when neither is present.
         */
        private static List<Uri> uris(Intent data) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            return uris;
        }

        private File newFile() {
            // The name combines System.nanoTime with the suffix, so names change between calls
            // within the cache directory.
            return new File(requireContext().getCacheDir(), "pick_" + System.nanoTime() + suffix);
        }

        private File copy(Uri uri) throws Exception {
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
                // Crop mode decodes the stream to a Bitmap and encodes it again instead of copying
                // the bytes.
                if (squareCrop) {
                    return save(BitmapFactory.decodeStream(in));
                }
                File file = newFile();
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                return file;
            }
        }

        private File save(Bitmap bitmap) throws Exception {
            if (squareCrop) {
                // Takes the center square: a 400x300 image gives size 300, a left offset of 50 and
                // a top offset of 0.
                int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
            }
            File file = newFile();
            try (OutputStream out = new FileOutputStream(file)) {
                // Always writes JPEG at quality 90, whatever the source format.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file;
        }
    }
}
