/*
 * Collects feedback text, a contact field and up to six picked pictures, then posts them as JSON
 * over HTTP. The picture list is shared with FeedBackAdapter, which draws a null entry as an add
 * tile. The adapter's taps come back through onAddImageClick and onRemoveImageClick, and the
 * system picker's answer arrives in onActivityResult; each of these edits the list and refreshes
 * the grid. On submit, each picture is decoded at reduced size, JPEG-compressed and
 * Base64-encoded, then sent with the text asynchronously.
 */
package com.zenlato.charge.czk.screen.feedback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import common.util.CommonUtils;
import app.common.AlarmHelper;
import app.base.PermissionActivity;
import c.g.a.a.i.feedback.FeedBackCallback;
import c.g.a.a.i.feedback.FeedBackTextWatcher;

import com.zenlato.charge.czk.R;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends PermissionActivity implements FeedBackAdapter.OnImageActionListener {
    public Unbinder unbinder;
    public LinearLayout mToolbarTitle;
    public TextView mTvToolbar;
    public ImageView mImBack;
    public EditText mEtContactInformation;
    public EditText mEtFeedback;
    public RecyclerView mRvUpLoadImage;
    public TextView mTvWordCount;
    public FeedBackAdapter adapter;
    /**
     * Shared by reference with the adapter, so edits here show after notifyDataSetChanged; while
     * fewer than six pictures are chosen, its last entry is null.
     */
    public List<Uri> imageUris;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the list unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Uri resultUri = data.getData();
        // Inserts before the last entry so the null add tile stays at the end, e.g. [a, b, null]
        // becomes [a, b, c, null].
        imageUris.add(imageUris.size() - 1, resultUri);
        // At most six images: once full, the add-image placeholder goes away
        if(imageUris.size() == 7 ){
            imageUris.remove(null);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_feedback);
        // Must follow setContentView so the views exist; it fills the view fields and wires the
        // submit button through FeedBackActivity_ViewBinding.
        unbinder = ButterKnife.bind(this);

        mToolbarTitle.setBackgroundColor(getResources().getColor(R.color.color_F5F7F7));
        CommonUtils.setTextColor(this, R.color.black, mTvToolbar);
        mTvToolbar.setText(R.string.feedback);
        mImBack.setVisibility(View.VISIBLE);
        mImBack.setColorFilter(getResources().getColor(R.color.color_222222), PorterDuff.Mode.SRC_IN);
        mImBack.setOnClickListener(v -> finish());

        // Three columns, so six pictures fill two rows.
        mRvUpLoadImage.setLayoutManager(new GridLayoutManager(this, 3));
        mEtFeedback.addTextChangedListener(new FeedBackTextWatcher(this));
        adapter = new FeedBackAdapter(this, this);
        if (imageUris == null) {
            imageUris = new ArrayList<>();
        }
        // A null entry is shown as the add-image placeholder
        imageUris.add(null);
        // The adapter reads this same list object, not a copy, for its count and its tiles.
        adapter.imageUris = imageUris;
        mRvUpLoadImage.setAdapter(adapter);

    }


    /**
     * Bound to the submit button by FeedBackActivity_ViewBinding. Empty feedback text stops here
     * with a toast, while the contact field may be empty.
     */
    public void submitOnClick(View view) {

        String content = mEtFeedback.getText().toString();
        String contact = mEtContactInformation.getText().toString();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请填写内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Drop the add-image placeholder before uploading
        imageUris.remove(null);
        int i = 0;
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        while (i < imageUris.size()) {
            String realPathFromURI = AlarmHelper.resolveUri(this, imageUris.get(i)).getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // Decodes at one eighth of each side, so a 4000 by 3000 photo becomes 500 by 375,
            // which keeps the upload small.
            options.inSampleSize = 8;
            Bitmap bitmap = BitmapFactory.decodeFile(realPathFromURI, options);
            // A picture that cannot be read or decoded is left out
            if (bitmap != null) {
                array.put(encodeBitmap(bitmap));
            }
            i++;
        }
        // A JSONException while filling the object is only printed, and the object is still sent
        // as built so far.
        try {
            object.put("appId", "YOUR_APP_ID");
            object.put("appVersion", "1.0.2");
            object.put("contact", contact);
            object.put("content", content);
            object.put("deviceId", AlarmHelper.getDeviceId());
            object.put("imageList", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpClient client = new OkHttpClient.Builder().build();
        RequestBody body = RequestBody.create(mediaTypeJson, object.toString());
        Request.Builder requestBuilder = new Request.Builder();
        // The system property feedback.url, when set, replaces the default endpoint.
        requestBuilder.url(System.getProperty("feedback.url", "https://203.0.113.17:8083/app/feedback/add"));
        requestBuilder.method("POST", body);
        Call call = client.newCall(requestBuilder.build());
        // enqueue returns at once; OkHttp runs the request on its own thread and reports success
        // or failure to FeedBackCallback.
        call.enqueue(new FeedBackCallback(this));
    }

    /**
     * JPEG at quality 50 shrinks the bytes further, and NO_WRAP yields one line without breaks so
     * the string fits a JSON array as is.
     */
    public String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byte[] byteArray = stream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);

    }

    public static final MediaType mediaTypeJson = MediaType.get("application/json");

    @Override
    public void onAddImageClick(int position) {
        try {
            // The picker is opened from the callback handed to the permission helper, and the pick
            // itself is added later in onActivityResult; the lambda returns null because its type
            // expects a value.
            requestPhoneStatePermissions(() -> {
                Intent i = new Intent();
                // Tạo kiểu dữ liệu ảnh để hiển thị ảnh
                i.setType("image/*");
                // Tạo hành động để hiển thị ảnh
                i.setAction(Intent.ACTION_GET_CONTENT);
                //chon anh trong thu vien dien thoai
                startActivityForResult(Intent.createChooser(i, "Browser Image..."), 2011);
                return null;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRemoveImageClick(int position) {
        // Removes by index, using the tapped tile's adapter position.
        imageUris.remove(position);
        // Below six images the add-image placeholder is back at the end
        if (!imageUris.contains(null)) {
            imageUris.add(null);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the view fields and detaches the submit listener; unbinding a second time throws.
        unbinder.unbind();
    }
}
