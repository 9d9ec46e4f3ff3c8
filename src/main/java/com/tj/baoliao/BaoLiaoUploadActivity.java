/*
 * Lets the user compose a report and submit it: a title, content, one tag from a horizontal list,
 * and up to nine images or videos in a three-column grid. The files list keeps an ADD placeholder
 * as its last item until addFiles removes it when the list grows past nine entries. Submitting
 * runs a sequential chain. upload(index) pushes each file that has no url yet, starting the next
 * one from the success callback, and then send() posts the form with the collected URLs. The
 * submitting flag blocks a second submit and further picking until an upload fails or the post
 * finishes.
 */
package com.tj.baoliao;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.baoliao.adapter.TagsListAdapter;
import com.tj.baoliao.adapter.UploadBaoLiaoPicVideoAdapter;
import com.tj.baoliao.bean.MyFile;
import com.tj.baoliao.bean.TagsBean;
import com.tj.baoliao.http.BaoLiaoApi;
import com.tj.baoliao.http.BaoLiaoJsonParser;
import com.tj.picchoosetools.ImageSelectResutStringListListener;
import com.tj.picchoosetools.PictureSelectorUtils;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.upfile.PushFileManager;
import com.tj.tjbase.upfile.UpFile;
import com.tj.tjbase.upfile.ben.UpFileCallBean;
import com.tj.tjbase.upfile.callback.PushFileCallback;
import com.tj.tjbase.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要爆料：标题、内容、一个标签，最多 9 个图片或视频；提交时逐个上传文件（各行显示进度），再提交爆料
 */
public class BaoLiaoUploadActivity extends JBaseActivity {

    /**
     * Limit on real files; the ADD placeholder is not counted.
     */
    private static final int MAX_FILES = 9;

    private EditText etTitle, etContent;
    private TagsListAdapter tagsAdapter;
    private UploadBaoLiaoPicVideoAdapter filesAdapter;
    /**
     * Shared by the grid adapter and the upload chain. It holds the real files in pick order,
     * followed by the ADD placeholder until addFiles drops it.
     */
    private final List<MyFile> files = new ArrayList<>();
    private WrapToolbar wrapToolbar;
    /**
     * True from a valid submit until an upload fails or the post's onFinished runs. Both submit()
     * and the ADD tap check it.
     */
    private boolean submitting;

    @Override
    protected int getLayout() {
        return R.layout.tjbaoliao_activity_upload;
    }

    @Override
    protected void initEventAndData() {
        wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setMainTitle("我要爆料");
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        wrapToolbar.setRightText("提交");
        wrapToolbar.setRightTextClickListenter(new WrapToolbar.rightTextClickListenter() {
            @Override
            public void rightTextclick() {
                submit();
            }
        });
        etTitle = findViewById(R.id.et_title);
        etContent = findViewById(R.id.et_content);

        RecyclerView rvTags = findViewById(R.id.rv_tags);
        rvTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tagsAdapter = new TagsListAdapter(new ArrayList<>());
        // Single choice: the tapped tag is checked and every other tag is cleared, so tapping a
        // checked tag keeps it checked.
        tagsAdapter.setOnItemClickListener((a, view, position) -> {
            for (int i = 0; i < tagsAdapter.getData().size(); i++) {
                tagsAdapter.getData().get(i).setCheck(i == position);
            }
            tagsAdapter.notifyDataSetChanged();
        });
        rvTags.setAdapter(tagsAdapter);
        BaoLiaoApi.listDiscloseMaterialTag(new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                List<TagsBean> tags = BaoLiaoJsonParser.getTagsList(result);
                // A null list (an unparseable reply) leaves the tags empty, in which case send()
                // posts tag id 0.
                if (tags != null) {
                    tagsAdapter.setList(tags);
                }
            }
        });

        RecyclerView rvFiles = findViewById(R.id.rv_files);
        rvFiles.setLayoutManager(new GridLayoutManager(this, 3));
        // The ADD placeholder, with an empty path, is the grid's only item at start; tapping it
        // opens the picker.
        files.add(new MyFile(MyFile.ADD, ""));
        filesAdapter = new UploadBaoLiaoPicVideoAdapter(files);
        filesAdapter.setOnItemClickListener((a, view, position) -> {
            if (files.get(position).getItemType() == MyFile.ADD && !submitting) {
                chooseFiles();
            }
        });
        rvFiles.setAdapter(filesAdapter);
    }

    private void chooseFiles() {
        // Slots left for images are the list size minus the placeholder. With three files picked,
        // files holds four items and left is 9 - 3 = 6.
        final int left = MAX_FILES - (files.size() - 1);
        final ImageSelectResutStringListListener picked = new ImageSelectResutStringListListener() {
            @Override
            public void callBack(List<String> selectList) {
                addFiles(selectList);
            }
        };
        new AlertDialog.Builder(this)
                .setItems(new String[]{"图片", "视频"}, (dialog, which) -> {
                    if (which == 0) {
                        PictureSelectorUtils.getInstance().seletImage(this, left, picked);
                    } else if (hasVideo()) {
                        ToastUtils.showToast("只能上传一个视频");
                    } else {
                        PictureSelectorUtils.getInstance().seletVideo(this, 1, picked);
                    }
                })
                .show();
    }

    private boolean hasVideo() {
        for (MyFile file : files) {
            if (file.getItemType() == MyFile.VIDEO) {
                return true;
            }
        }
        return false;
    }

    /**
     * 选中的文件排在添加按钮前；满 9 个时去掉添加按钮
     */
    void addFiles(List<String> paths) {
        for (String path : paths) {
            // The type is chosen only from the .mp4 suffix; any other path is treated as an image.
            int type = path.endsWith(".mp4") ? MyFile.VIDEO : MyFile.IMAGE;
            // Inserting at size - 1 keeps the placeholder last. For example, with [A, ADD] a new B
            // goes in at index 1, giving [A, B, ADD].
            files.add(files.size() - 1, new MyFile(type, path));
        }
        // Past nine entries the last item, the placeholder, is dropped, so no further picking is
        // offered.
        if (files.size() > MAX_FILES) {
            files.remove(files.size() - 1);
        }
        filesAdapter.notifyDataSetChanged();
    }

    private void submit() {
        if (submitting) {
            return;
        }
        // Both fields must hold text after trimming; the tag and the files are optional.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim()) || TextUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastUtils.showToast("请填写标题和内容");
            return;
        }
        submitting = true;
        // Starts the chain at the first entry; send() is called from inside the chain, not here.
        upload(0);
    }

    /**
     * 逐个上传尚未上传的文件，全部上传后提交爆料
     */
    private void upload(final int index) {
        // Past the end of the list, every file has a url, so the form is posted.
        if (index >= files.size()) {
            send();
            return;
        }
        final MyFile file = files.get(index);
        // The placeholder is skipped, and so are files uploaded by an earlier attempt. A retry
        // after a failure therefore resumes with the file that failed.
        if (file.getItemType() == MyFile.ADD || file.getUrl() != null) {
            upload(index + 1);
            return;
        }
        // The list index is passed as the tag. The next upload starts only from onSucess, so files
        // go up strictly one at a time.
        PushFileManager.getInstance(this).pushFile(index, new UpFile(file.getPath()), this, new PushFileCallback() {
            @Override
            public void onSucess(int tag, UpFileCallBean callBean) {
                file.setUrl(callBean.getUrl());
                if (file.getTvBar() != null) {
                    file.getTvBar().setText("已上传");
                }
                upload(index + 1);
            }

            @Override
            public void onFail(String msg) {
                // Clearing the flag lets the user submit again; files that already uploaded keep
                // their url and are skipped on the retry.
                submitting = false;
                ToastUtils.showToast(msg);
            }

            @Override
            public void onLoading(long current, long total) {
                if (file.getTvBar() != null && total > 0) {
                    // Integer percent: 300 of 1200 bytes gives 300 * 100 / 1200 = 25. The total >
                    // 0 check avoids dividing by zero.
                    file.getTvBar().setText("上传中" + current * 100 / total + "%");
                }
            }
        });
    }

    private void send() {
        // Holds the checked tag's id, or 0 when no tag is checked.
        int tagId = 0;
        for (TagsBean tag : tagsAdapter.getData()) {
            if (tag.isCheck()) {
                tagId = tag.getId();
            }
        }
        StringBuilder pictures = new StringBuilder();
        String video = "";
        for (MyFile file : files) {
            if (file.getItemType() == MyFile.IMAGE) {
                // Image URLs are joined by commas in list order, with no leading comma. The video
                // URL is sent separately and stays empty when there is no video.
                pictures.append(pictures.length() == 0 ? "" : ",").append(file.getUrl());
            } else if (file.getItemType() == MyFile.VIDEO) {
                video = file.getUrl();
            }
        }
        BaoLiaoApi.addDiscloseMaterial(etTitle.getText().toString().trim(), etContent.getText().toString().trim(), tagId,
                pictures.toString(), video, new CallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showToast(BaseJsonParser.getResult(result).getMsg());
                        // The server message is shown either way, but the screen closes only on a
                        // success reply.
                        if (BaseJsonParser.isSuccess(result)) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ToastUtils.showToast("提交失败");
                    }

                    @Override
                    public void onFinished() {
                        // Runs after both success and error, so a rejected or failed post can be
                        // submitted again.
                        submitting = false;
                    }
                });
    }
}
