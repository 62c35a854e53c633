/*
 * Builds the intents for the camera, the gallery picker and the system crop screen, each started
 * with startActivityForResult so the outcome returns to the given activity under the caller's
 * request code. It also turns an image Uri into a file path: getPath chooses a branch by document
 * provider authority or by Uri scheme, and most branches end in getDataColumn, which reads the
 * DATA column of a content Uri.
 */
package com.melnovio.cherohealth.consumer.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Camera, gallery and crop intents for the profile photo.
 */
public class PhotoUtils {

    /**
     * Opens the camera; the photo is written to imageUri and the result comes back with
     * requestCode.
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The grant flags give the camera app access to imageUri, which it must write the photo
        // into.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the gallery to pick one image.
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the system crop screen for orgUri; the cropped image (width x height, aspect
     * aspectX:aspectY) is written to desUri.
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY, int width, int height, int requestCode) {
        // This action string is not part of the public SDK, so some phones may have no app for it;
        // startActivityForResult then throws ActivityNotFoundException, which this method does not
        // catch.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The crop screen reads orgUri and writes desUri, so it needs both grants.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        // The ratio and the pixel size work together, e.g. aspect 1:1 with 300 x 300 gives a
        // square image 300 pixels wide.
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // With "return-data" false the image is not put in the result Intent; the caller reads it
        // from desUri.
        intent.putExtra("return-data", false);
        // Passes the enum's name, "JPEG", as the output format.
        intent.putExtra("outputFormat", android.graphics.Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The file path of an image Uri from the gallery or a documents provider, or null when it
     * has none.
     */
    public static String getPath(Context context, Uri uri) {
        // A null Uri gives null without touching the content resolver.
        if (uri == null) {
            return null;
        }
        // Document Uris carry an id whose form depends on the provider, so each known authority is
        // decoded on its own.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // An id like "primary:DCIM/a.jpg" splits into volume and relative path; only the
                // primary volume maps to a path, here ".../DCIM/a.jpg" under the external storage
                // directory.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // The downloads id is expected to be a number appended to public_downloads; a
                    // non-numeric id throws NumberFormatException and yields null.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // An id like "image:42" is split and 42 becomes the _ID looked up in the external
                // images table.
                String[] split = docId.split(":");
                if (split.length > 1) {
                    return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
                }
            }
            // Unknown authorities, and ids not in the expected form, give null.
            return null;
        }
        // A plain content Uri, such as a gallery pick result, is queried directly.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already holds the path.
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns the DATA column of the first row, or null when there is no cursor, no row, or the
     * query throws; the finally block closes the cursor on every path, the early return included.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.Images.Media.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
