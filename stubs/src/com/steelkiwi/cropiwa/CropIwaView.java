// Stand-in for CropIwa's CropIwaView (cropiwa is not served here): shows an image under a crop
// frame of the overlay config's aspect ratio (the largest such frame centred in the view, the
// outside drawn in the overlay colour) and crops the matching centred part of the bitmap into the
// save config's file, at its size, format and quality. The outcome is broadcast to
// CropIwaResultReceiver. There is no pan or zoom gesture here.
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.steelkiwi.cropiwa.config.CropIwaImageViewConfig;
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;
import com.steelkiwi.cropiwa.image.CropIwaResultReceiver;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropIwaView extends FrameLayout {
    private final ImageView imageView;
    private final CropIwaImageViewConfig imageConfig = CropIwaImageViewConfig.createDefault();
    private final CropIwaOverlayConfig overlayConfig = CropIwaOverlayConfig.createDefault();
    private final Paint overlayPaint = new Paint();
    private Bitmap bitmap;

    public CropIwaView(Context context) {
        this(context, null);
    }

    public CropIwaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropIwaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
        imageConfig.addConfigChangeListener(this::invalidate);
        overlayConfig.addConfigChangeListener(() -> {
            requestLayout();
            invalidate();
        });
    }

    public CropIwaImageViewConfig configureImage() {
        return imageConfig;
    }

    public CropIwaOverlayConfig configureOverlay() {
        return overlayConfig;
    }

    /** Null clears the image. */
    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        invalidate();
    }

    /**
     * The Uri is decoded on the calling thread, and a failure only clears the image with no error
     * callback, whereas CropIwa loads the image in a background task.
     */
    public void setImageUri(Uri uri) {
        Bitmap loaded = null;
        if (uri != null) {
            try (InputStream in = "file".equals(uri.getScheme())
                    ? new FileInputStream(uri.getPath())
                    : getContext().getContentResolver().openInputStream(uri)) {
                loaded = in == null ? null : BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                loaded = null;
            }
        }
        setImage(loaded);
    }

    /**
     * The crop and the file write run on the calling thread, whereas CropIwa crops in a background
     * task; the outcome still reaches CropIwaResultReceiver either way.
     */
    public void crop(CropIwaSaveConfig saveConfig) {
        Context context = getContext();
        if (bitmap == null) {
            CropIwaResultReceiver.onCropFailed(context, new IllegalStateException("No image to crop"));
            return;
        }
        try {
            // The frame is centred on the whole bitmap, whereas CropIwa crops the part of the
            // image that the user has placed under the frame.
            Rect source = centredFrame(bitmap.getWidth(), bitmap.getHeight());
            Bitmap cropped = Bitmap.createBitmap(bitmap, source.left, source.top, source.width(), source.height());
            if (saveConfig.getWidth() > 0 && saveConfig.getHeight() > 0) {
                cropped = Bitmap.createScaledBitmap(cropped, saveConfig.getWidth(), saveConfig.getHeight(), true);
            }
            try (OutputStream out = openOutput(context, saveConfig.getDstUri())) {
                if (out == null || !cropped.compress(saveConfig.getCompressFormat(), saveConfig.getQuality(), out)) {
                    throw new IOException("Could not write " + saveConfig.getDstUri());
                }
            }
            CropIwaResultReceiver.onCropCompleted(context, saveConfig.getDstUri());
        } catch (IOException | RuntimeException e) {
            CropIwaResultReceiver.onCropFailed(context, e);
        }
    }

    /** A file Uri is written directly (as it is read in setImageUri); any other goes through the ContentResolver. */
    private static OutputStream openOutput(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        return context.getContentResolver().openOutputStream(uri);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Rect frame = centredFrame(getWidth(), getHeight());
        overlayPaint.setColor(overlayConfig.getOverlayColor());
        RectF all = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRect(all.left, all.top, all.right, frame.top, overlayPaint);
        canvas.drawRect(all.left, frame.bottom, all.right, all.bottom, overlayPaint);
        canvas.drawRect(all.left, frame.top, frame.left, frame.bottom, overlayPaint);
        canvas.drawRect(frame.right, frame.top, all.right, frame.bottom, overlayPaint);
    }

    /** The largest rectangle of the overlay's aspect ratio centred in a width x height area. */
    private Rect centredFrame(int width, int height) {
        float ratio = overlayConfig.getAspectRatio();
        int frameWidth = width;
        int frameHeight = Math.round(width / ratio);
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = Math.round(height * ratio);
        }
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        return new Rect(left, top, left + Math.max(frameWidth, 1), top + Math.max(frameHeight, 1));
    }
}
