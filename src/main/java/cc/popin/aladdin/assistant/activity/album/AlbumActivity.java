/*
 * Shows the user's stored photo album in a four-column grid grouped by day, and lets the user pick
 * local images to compress and upload, or select stored images to delete. Pages arrive through
 * loadImages and onImageListLoaded, then go to renderImageList. The first page uses cursor -1, and
 * each later page uses the last loaded image's originalDateTime. Uploads and deletes run as
 * sequential RxJava chains that drop per-item errors, count results in shared long fields, log
 * stats, then reload the list into imageListResponse, which startUpload needs for the remaining
 * quota. selectMode drives the toolbar: 0 browsing, 1 selecting, 2 everything selected.
 */
package cc.popin.aladdin.assistant.activity.album;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import account.AccountApi;
import account.AccountManager;
import app.common.RemoteControlStats;
import app.util.MediaGrouper;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.BaseActivity;
import cc.popin.aladdin.assistant.adapter.AlbumsAdapter;
import cc.popin.aladdin.assistant.aladdinid.entity.ImageInfo;
import cc.popin.aladdin.assistant.aladdinid.entity.ImageListInfo;
import cc.popin.aladdin.assistant.databinding.ActivityAlbumBinding;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.upload.PictureChooseActivity;

import com.google.gson.internal.bind.util.ISO8601Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.immersive.ImmersiveManage;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.widget.PhotoPopupWindow;

import compress.ImageCompressor;
import org.reactivestreams.Publisher;
import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Acts as its own click listener for every bound view and as the photo popup's item listener,
 * whose callback does nothing.
 */
public class AlbumActivity extends BaseActivity implements View.OnClickListener, PhotoPopupWindow.OnItemClickListener {
    private ActivityAlbumBinding binding;
    private AlbumsAdapter adapter;
    private RxPermissions permissions;
    /**
     * 0 means browsing, 1 means the grid is in select mode, 2 means select mode with everything
     * selected; onClick moves between these and the adapter reads it through isSelectMode.
     */
    private int selectMode = 0;
    /**
     * Latest list response kept for its used and maxNum counts; a null reload response leaves the
     * previous one in place.
     */
    private Response<ImageListInfo> imageListResponse = null;

    /**
     * Upload counters shared by uploadImage and the uploadMedia chain; uploadMedia resets them at
     * the start of each batch.
     */
    long uploadedBytes = 0;
    long uploadSuccessCount = 0;
    long uploadFailCount = 0;
    /**
     * Reset at the start of every deleteImages call and read when the delete stat is logged.
     */
    long deleteSuccessCount = 0;

    /**
     * Batch timing: startTime is set when uploadMedia starts, endTime when the reloaded list
     * arrives; elapsedTime is their difference in milliseconds.
     */
    long elapsedTime = 0;
    long startTime = 0;
    long endTime = 0;


    /**
     * Builds a fresh adapter with an empty list on every call, so calling it from onNewIntent
     * discards what was shown before.
     */
    private void setupRecyclerView() {
        adapter = new AlbumsAdapter(context, PictureSelectionConfig.getInstance(), new ArrayList<>());
        adapter.setOnAlbumItemListener(new AlbumsAdapter.OnAlbumItemListener() {
            @Override
            public void onImageClick(LocalMedia image) {
                // A tap in this callback deletes just the tapped image, using delete source 1.
                List<LocalMedia> images = new ArrayList<>();
                images.add(image);
                deleteImages(1, images);
            }

            @Override
            public boolean isSelectMode() {
                return selectMode == 1;
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Needs at least one loaded image, because the last image's originalDateTime becomes
            // the cursor for the next page.
            loadImages(adapter.getImages().get(adapter.getImages().size() - 1).getOriginalDateTime());
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // No automatic load-more when the first page does not fill the grid.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        binding.rvAlbum.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvAlbum.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {

    }

    private void onDeleteFailed(Throwable error) throws Exception {
        dismissLoading();
    }

    /**
     * Handles every page result on the main thread; original is the cursor that was requested, so
     * -1 marks a first page.
     */
    private void onImageListLoaded(long original, Response response) throws Exception {
        dismissLoading();
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // A null response leaves load-more as it was; a non-null response that failed or carries
        // no image list ends load-more, and nothing is rendered.
        if (response == null || !response.isSuccessful() || response.getData() == null || ((ImageListInfo) response.getData()).getImgs() == null) {
            if (response != null) {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
            return;
        }

        imageListResponse = response;
        // A page with fewer than 5 images is taken as the last one. For example, 3 images call
        // loadMoreEnd, while 100 images call loadMoreComplete so scrolling can request more.
        if (((ImageListInfo) response.getData()).getImgs().size() < 5) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // A first page replaces the grid, and a cursor page is appended to it.
        if (original == -1) {
            refreshImages(false, (ImageListInfo) response.getData());
        } else {
            refreshImages(true, (ImageListInfo) response.getData());
        }
    }

    /**
     * Only first-page loads show the loading view, so only their failures dismiss it.
     */
    private void onImageListFailed(long original, Throwable error) throws Exception {
        if (original == -1) {
            dismissLoading();
        }
    }

    private void deleteSelectedImages() {
        List<LocalMedia> selectedImages = adapter.getSelectedImages();
        deleteImages(0, selectedImages);
    }

    /**
     * Shrinks the image to fit within 1920x1080 as an 80-quality JPEG in the public Pictures
     * directory. The source file name plus System.nanoTime() keeps repeated compressions of the
     * same file from sharing a name.
     */
    private File compressImage(LocalMedia image) throws Exception {
        File original = new File(image.getPath());
        long startTime = System.currentTimeMillis();
        File result = new ImageCompressor.Builder(context)
                .maxWidth(1920)
                .maxHeight(1080)
                .quality(80)
                .fileName(original.getName() + System.nanoTime())
                .format(Bitmap.CompressFormat.JPEG)
                .targetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .build()
                .compress(new File(image.getPath()));
        long endTime = System.currentTimeMillis();
        Log.e("time cost", "" + (endTime - startTime));
        return result;
    }

    /**
     * Adds the compressed file's size before the request is made, so bytes of uploads that later
     * fail are included in the total. Request errors are handed to emptyOnError, which drops that
     * upload so the rest of the batch goes on.
     */
    private Publisher<Response> uploadImage(File file) throws Exception {

        uploadedBytes += file.length(); //总数据大小
        // The access token is read when each upload is built, so every file in a batch uses
        // whatever token is current at that moment.
        return AccountApi.getInstance().uploadFile(AccountManager.getInstance().getAccessToken(), file)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.single())
                .onErrorResumeNext((Throwable error) -> {
                    return emptyOnError(error);
                });
    }

    private void onUploadFailed(Throwable error) throws Exception {
        dismissLoading();
    }

    /**
     * Completes with no item, so a failed request adds nothing to the collected responses and that
     * list can be shorter than the batch.
     */
    private static Publisher<Response> emptyOnError(Throwable error) throws Exception {
        return Flowable.empty();
    }

    /**
     * Requests up to 100 images after the cursor. Only the first page (-1) shows the loading view,
     * and results come back on the main thread.
     */
    @SuppressLint("CheckResult")
    private void loadImages(long original) {
        if (original == -1)
            showLoading();
        AccountApi.getInstance()
                .getImageList(original, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> AlbumActivity.this.onImageListLoaded(original, response),
                        error -> AlbumActivity.this.onImageListFailed(original, error));
    }

    /**
     * Uses the API 33 system photo picker and opens it only after READ_MEDIA_IMAGES is granted; a
     * denial or error leaves the screen unchanged.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void openSystemPicker(int remainingPics) {
        new RxPermissions(this).request(Manifest.permission.READ_MEDIA_IMAGES).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    intent.setType("image/*");
                    int allowedLimit = MediaStore.getPickImagesMaxLimit();
                    // Caps the selection at the platform limit. For example, 150 remaining slots
                    // with a limit of 100 allows picking 100.
                    if (remainingPics > allowedLimit) {
                        intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, allowedLimit);
                    } else {
                        intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, remainingPics);
                    }
                    // Uses the same request code 188 as the PictureSelector path, so both results
                    // end in onActivityResult.
                    startActivityForResult(intent, 188);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Does nothing until a list response has been loaded, because the quota comes from it.
     */
    private void startUpload() {
        RemoteControlStats.logKeyOnly(148);
        if (imageListResponse != null && imageListResponse.getData() != null) {
            // Free slots, for example maxNum 200 with 180 used gives 20.
            int remainingPics = imageListResponse.getData().getMaxNum() - imageListResponse.getData().getUsed();
            // Devices on API 33 or later use the system picker; older ones open PictureSelector
            // with PictureChooseActivity as the picking screen.
            if (Build.VERSION.SDK_INT >= 33) {
                openSystemPicker(remainingPics);
            } else {
                PictureSelector.create((Activity) context)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(remainingPics)
                        .minSelectNum(1)
                        .isMembershipPic(true)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .previewVideo(false)
                        .enablePreviewAudio(false)
                        .isCamera(false)
                        .isZoomAnim(false)
                        .forResult(188, PictureChooseActivity.class);
            }
        }
    }

    /**
     * Parses src as ISO 8601 with Gson's ISO8601Utils and returns it reformatted in the device's
     * default time zone without milliseconds; a ParseException yields null.
     */
    public static String formatTime(String src, String format) {
        Date originDateTime = null;

        try {
            if (format == null || format.isEmpty()) {
                format = "yyyy/MM/dd'T'HH:mm:ss'Z'";
            }
            format = format.replace("Y", "y").replace("D", "d");
            ParsePosition pos = new ParsePosition(0);
            originDateTime = ISO8601Utils.parse(src, pos);
            return ISO8601Utils.format(originDateTime, false, TimeZone.getDefault());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps server image records to LocalMedia in the same order so the adapter and MediaGrouper
     * can use them.
     */
    private List<LocalMedia> convertToMedia(List<ImageInfo> images) {
        List<LocalMedia> localMediaList = new ArrayList<>();
        for (ImageInfo image : images) {
            LocalMedia media = new LocalMedia();
            // The localized time string is the value later read back through getTime to find the
            // last day group.
            media.setTime(formatTime(image.getTime(), null));
            media.setPath(image.getBigImg());
            media.setThumbPath(image.getThumb());
            media.setId(image.getId());
            // Kept because load-more uses it as the paging cursor.
            media.setOriginalDateTime(image.getOriginalDateTime());
            localMediaList.add(media);
        }
        return localMediaList;
    }

    /**
     * Deletes the given images one at a time in list order, by sending each image id through
     * AccountApi.deletePhotos. It then reloads the first page. Source 0 is the multi-select
     * delete and 1 is a single-image click; they are logged differently.
     */
    @SuppressLint("CheckResult")
    private void deleteImages(int source, List<LocalMedia> mediaSelect) {
        // Reset before the empty check, so even an empty call clears the previous count.
        deleteSuccessCount = 0;
        showLoading();
        if (mediaSelect == null || mediaSelect.size() == 0) {
            dismissLoading();
            return;
        }
        Flowable.fromIterable(mediaSelect)
                .concatMap(new Function<LocalMedia, Publisher<Response>>() {
                    @Override
                    public Publisher<Response> apply(@NonNull LocalMedia localMedia) throws Exception {
                        return AccountApi.getInstance()
                                .deletePhotos(AccountManager.getInstance().getAccessToken(), localMedia.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.single())
                                .onErrorResumeNext((Throwable error) -> {
                                    return emptyOnError(error);
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .toFlowable()
                .flatMap(new Function<List<Response>, Publisher<Response<ImageListInfo>>>() {

                    @Override
                    public Publisher<Response<ImageListInfo>> apply(@NonNull List<Response> responses) throws Exception {
                        for (Response response : responses) {
                            if (response.isSuccessful()) {
                                deleteSuccessCount++;
                            } else if (!response.isSuccessful()) {
                                showMessage(response.getMessage());
                            }
                        }

                        // Reloads the first page sized to the adapter's current item count, so the
                        // grid keeps about as many items as before.
                        return AccountApi.getInstance().getImageList(-1, adapter.getItemCount())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<Response<ImageListInfo>>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        if (response != null)
                            imageListResponse = response;
                        if (source == 0) {
                            RemoteControlStats.logKeyValueAlt(152, String.valueOf(deleteSuccessCount));
                        } else {
                            RemoteControlStats.logKeyOnly(151);
                        }
                        dismissLoading();
                        // forceReload lets renderImageList show the empty state when the last
                        // images were deleted.
                        renderImageList(false, true, imageListResponse.getData());
                        adapter.bindSelectImages(new ArrayList<>());
                        // Clicking iv_add runs its onClick branch, which leaves select mode and
                        // clears the selection.
                        binding.ivAdd.performClick();
                    }
                }, error -> {
                    AlbumActivity.this.onDeleteFailed(error);
                });
    }

    /**
     * Plain refresh: the empty state appears only when the adapter has no images yet.
     */
    private void refreshImages(boolean isLoadMore, ImageListInfo data) {
        renderImageList(isLoadMore, false, data);
    }

    private void renderImageList(boolean isLoadMore, boolean forceReload, ImageListInfo data) {
        if (data != null) {
            String title = null;
            // The bind code shows as the title only when there is no bind status and the status is
            // not 1; otherwise the title is cleared.
            boolean hasKey = AccountManager.getInstance().hasBindStatus() || AccountManager.getInstance().getStatus() == 1;
            if (!hasKey)
                title = AccountManager.getInstance().getBindCode();
            binding.tvTitle.setText(title);
            // The used/max count label changes only on first-page loads, since appended pages
            // carry no new totals for it.
            if (!isLoadMore) {
                binding.tvChange.setText(getString(R.string.pic_num, data.getUsed(), data.getMaxNum()));
            }
            // The empty state shows only when the album reports 0 used images and either nothing
            // is displayed yet or a reload is forced; it also leaves select mode.
            if (adapter.getImages().size() == 0 || forceReload) {
                if (data.getUsed() == 0) {
                    binding.ivAdd.performClick();
                    binding.tvEmpty.setEnabled(true);
                    binding.rvAlbum.setVisibility(View.GONE);
                    binding.tvUnbind.setVisibility(View.VISIBLE);
                    binding.rlAlbumContainer.setVisibility(View.GONE);
                    binding.tvUpload.setVisibility(View.GONE);
                    return;
                }
            }
            // The last displayed item's time lets groupByDay continue that day's group instead of
            // opening a new header at a page boundary.
            String lastGroup = null;
            if (adapter.getImages().size() != 0) {
                lastGroup = adapter.getImages().get(adapter.getImages().size() - 1).getTime();
            }
            // The add button is disabled when the album is full, for example 200 used of 200.
            binding.tvEmpty.setEnabled(data.getUsed() != data.getMaxNum());
            binding.rvAlbum.setVisibility(View.VISIBLE);
            adapter.setDataLoaded(true);
            adapter.updateImages(isLoadMore, MediaGrouper.groupByDay(isLoadMore, lastGroup, convertToMedia(data.getImgs())));
            binding.tvUnbind.setVisibility(View.GONE);
            binding.tvUpload.setVisibility(View.VISIBLE);
        } else {
            adapter.setDataLoaded(false);
            binding.tvUnbind.setVisibility(View.GONE);
            binding.tvUpload.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
            return;
        }
        // Where the upload row leads depends on account state: status 1 goes to bind confirmation;
        // otherwise AlbumBindActivity opens with BIND or UNBIND.
        if (id == R.id.ll_upload) {
            if (AccountManager.getInstance().getStatus() == 1) {
                navigateClearTop(BindConfirmActivity.class);
            } else if (AccountManager.getInstance().hasBindStatus()) {
                navigateWithExtra(AlbumBindActivity.class, "STATUS", "BIND");
            } else {
                navigateWithExtra(AlbumBindActivity.class, "STATUS", "UNBIND");
            }
        } else if (id == R.id.iv_add) {
            selectMode = 0;
            binding.tvHint.setText(getString(R.string.app_album_title));
            binding.tvUpload.setText(getString(R.string.picture_select));
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.rlAlbumContainer.setVisibility(View.GONE);
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.ivAdd.setVisibility(View.GONE);
            adapter.setSelectMode(false);
            adapter.clearSelected();
        } else if (id == R.id.tv_upload) {
            if (selectMode == 0) {
                binding.tvHint.setText(getString(R.string.app_album_title_pic_sel));
                binding.tvEmpty.setVisibility(View.GONE);
                binding.rlAlbumContainer.setVisibility(View.VISIBLE);
                binding.ivBack.setVisibility(View.GONE);
                binding.ivAdd.setVisibility(View.VISIBLE);
                binding.tvUpload.setText(getString(R.string.select_all_pic));
                adapter.setSelectMode(true);
                selectMode = 1;
            } else if (selectMode == 1) {
                selectMode = 2;
                binding.tvUpload.setText(getString(R.string.picture_unselect_all));
                adapter.selectAll();
            } else if (selectMode == 2) {
                selectMode = 1;
                binding.tvUpload.setText(getString(R.string.select_all_pic));
                adapter.unselectAll();
            }
        } else if (id == R.id.tv_content) {
            // With nothing selected the tap is ignored; otherwise a confirmation dialog shows the
            // count before deleteSelectedImages runs.
            int selectedSize = adapter.getSelectedImages().size();
            if (selectedSize == 0) return;
            showConfirmDialog(context, context.getString(R.string.confirm_delete), context.getResources().getQuantityString(R.plurals.num_sel, selectedSize, selectedSize),
                    context.getString(R.string.picture_confirm), context.getString(R.string.cancel), () -> AlbumActivity.this.deleteSelectedImages(), null);
        } else if (id == R.id.tv_empty) {
            startUpload();
        }
    }

    @SuppressLint("CheckResult")
    private void requestStoragePermission() {
        permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @SuppressLint("CheckResult")
    public void uploadMedia(List<LocalMedia> mediaSelect) {
        showLoading();
        elapsedTime = 0;
        uploadedBytes = 0;
        uploadFailCount = 0;
        uploadSuccessCount = 0;
        startTime = System.currentTimeMillis();

        Flowable.fromIterable(mediaSelect)
                .map(image -> {
                    File compressed = compressImage(image);
                    return compressed;
                })
                .subscribeOn(Schedulers.io())
                .concatMap(this::uploadImage)
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .toFlowable()
                .flatMap(new Function<List<Response>, Publisher<Response<ImageListInfo>>>() {
                    @Override
                    public Publisher<Response<ImageListInfo>> apply(@NonNull List<Response> responses) throws Exception {
                        // Every picked image without a successful response counts as a failure. A
                        // non-null unsuccessful response also logs its code.
                        for (Response response : responses) {
                            if (response != null && response.isSuccessful())
                                uploadSuccessCount++;
                            else if (response != null)
                                RemoteControlStats.logKeyValueAlt(153, String.valueOf(response.getCode()));
                        }
                        // Failures count picked images without a successful response, dropped ones
                        // included. For example, 5 picked and 3 succeeded gives 2.
                        uploadFailCount = mediaSelect.size() - uploadSuccessCount;

                        // Reloads the first page sized for the existing items plus the new ones.
                        return AccountApi.getInstance().getImageList(-1, adapter.getItemCount() + mediaSelect.size())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<Response<ImageListInfo>>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        endTime = System.currentTimeMillis();
                        elapsedTime = endTime - startTime;
                        RemoteControlStats.logKeyValues5(150, String.valueOf(uploadSuccessCount), String.valueOf(uploadFailCount), String.valueOf(uploadedBytes), String.valueOf(elapsedTime));
                        if (response != null)
                            imageListResponse = response;
                        dismissLoading();
                        // A non-forced refresh, so an album that still reports zero images keeps
                        // its current view.
                        refreshImages(false, imageListResponse.getData());
                        adapter.bindSelectImages(new ArrayList<>());
                    }
                }, error -> {
                    AlbumActivity.this.onUploadFailed(error);
                });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= 33) {
                ArrayList<LocalMedia> mediaList = new ArrayList<>();
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    Uri uri = data.getClipData().getItemAt(i).getUri();
                    LocalMedia media = new LocalMedia();
                    // Each path is resolved through the media store, so a URI it cannot resolve
                    // gives a null path.
                    media.setPath(getPathFromUri(this, uri));
                    mediaList.add(media);
                }
                uploadMedia(mediaList);
            } else {
                List<LocalMedia> mediaSelect = PictureSelector.obtainMultipleResult(data);
                uploadMedia(mediaSelect);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveManage.immersiveAboveAPI19(this,
                -1,
                -1, true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album);
        RxBus.getDefault().register(this);
        setupRecyclerView();
        bindClickListeners();
        requestStoragePermission();
        loadImages(-1);
    }

    private void bindClickListeners() {
        binding.llUpload.setOnClickListener(this::onClick);
        binding.tvEmpty.setOnClickListener(this::onClick);
        binding.tvContent.setOnClickListener(this::onClick);
        binding.tvUpload.setOnClickListener(this::onClick);
        binding.ivAdd.setOnClickListener(this::onClick);
        binding.ivBack.setOnClickListener(this::onClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setupRecyclerView();
        bindClickListeners();
        requestStoragePermission();
        loadImages(-1);
    }

    /**
     * A file URI gives its path directly. A content URI is queried for the media DATA column, and
     * the cursor is closed afterwards. The result is made absolute, or stays null if no row is
     * found or the scheme is neither.
     */
    public String getPathFromUri(Context context, Uri uri) {
        String result = null;
        // 判断是文件 URI 还是内容 URI
        if (uri.getScheme().equalsIgnoreCase("file")) {
            // 如果是文件 URI，直接获取路径
            result = uri.getPath();
        } else if (uri.getScheme().equalsIgnoreCase("content")) {
            // 如果是内容 URI，查询内容解析器以获取路径
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                result = cursor.getString(columnIndex);
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        if (result != null) {
            // 转换为绝对路径
            File file = new File(result);
            result = file.getAbsolutePath();
        }

        return result;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
