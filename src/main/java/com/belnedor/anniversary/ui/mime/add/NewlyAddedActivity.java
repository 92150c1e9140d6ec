/*
 * Lets the user compose a journal entry from a title, body text and one to nine pictures, then
 * stores it through JournalDaoUtil. The picture grid is backed by listAda, a list of file paths
 * that keeps the "add" marker at its end. Tapping that marker checks permissions and opens the
 * system picker with request code 1. onActivityResult then inserts the chosen paths at the front,
 * so the marker stays last. Saving checks all three inputs, removes the marker from the end, gives
 * the remaining paths to a new entity and closes the screen.
 */
package com.belnedor.anniversary.ui.mime.add;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnedor.anniversary.R;
import com.belnedor.anniversary.entitys.JournalEntity;
import com.belnedor.anniversary.greendao.daoUtils.JournalDaoUtil;
import com.belnedor.anniversary.ui.adapter.BitmapAdapter;
import com.belnedor.anniversary.utils.FileUtils;
import com.belnedor.anniversary.utils.VTBTimeUtils;
import com.viterbi.basecore.VTBEventMgr;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.utils.PermissionUtil;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class NewlyAddedActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_ok)
    ImageView ivOk;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    /**
     * Paths of the chosen pictures followed by the "add" marker. Because the marker counts toward
     * the size, a size of 10 means nine pictures, and every add path checks against that cap.
     */
    private List<String> listAda;
    private BitmapAdapter adapter;
    private JournalDaoUtil dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newly_added);
    }

    @Override
    public void initView() {
        dao = new JournalDaoUtil(NewlyAddedActivity.this);

        // Four-column vertical grid that holds the picture thumbnails and the add tile.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setHasFixedSize(true);
        recycler.addItemDecoration(new ItemDecorationPading(10));
        listAda = new ArrayList<>();
        // Marker entry that the adapter shows as the add tile. New paths are inserted ahead of it,
        // so it stays at the end of the list.
        listAda.add("add");
        adapter = new BitmapAdapter(mContext, listAda, R.layout.item_bitmap);
        recycler.setAdapter(adapter);

        //加载横幅广告
        VTBEventMgr.getInstance().statEventBanner(NewlyAddedActivity.this, layout_ad);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindEvent() {
        ivBack.setOnClickListener(this);
        ivOk.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the marker tile reacts to taps; tapping a picture tile does nothing. The
                // camera permission is requested only if the storage check returns true.
                if ("add".equals(listAda.get(position))) {
                    //先检查存储权限，没有存储权限会影响用户拍摄照片
                    if (PermissionUtil.requestStoragePermissions(mContext) && PermissionUtil.requestCameraPermission(mContext)) {
                        // A size below 10 means at most eight pictures so far. With nine pictures
                        // plus the marker the size is 10, so the toast shows instead of the
                        // picker.
                        if (listAda.size() < 10) {
                            pickFile();
                        } else {
                            ToastUtils.showShort("最多选择九张照片.");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.iv_ok) {
            String title = etTitle.getText().toString().trim();
            if (StringUtils.isEmpty(title)) {
                ToastUtils.showShort("标题不能为空");
                return;
            }
            String content = etContent.getText().toString().trim();
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showShort("内容不能为空");
                return;
            }
            // A size of 1 means only the marker is left, so no picture has been chosen.
            if (listAda.size() <= 1) {
                ToastUtils.showShort("请选择最少一张图片");
                return;
            }
            JournalEntity journalEntity = new JournalEntity();
            journalEntity.setTitle(title);
            journalEntity.setText(content);
            // Removes the marker, which is last because pictures are always inserted at index 0.
            // The same list object then becomes the entry's paths, which is why the screen closes
            // right after the insert.
            listAda.remove(listAda.size() - 1);
            journalEntity.setPath(listAda);
            journalEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
            dao.insert(journalEntity);
            finish();
        }
    }

    public void pickFile() {
        // Asks for openable image content. EXTRA_ALLOW_MULTIPLE lets the picker return several
        // images, and those arrive in the clip data rather than in getData().
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // Request code 1 is the value that onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    //如果不是选取多张图片，需要选择使用这套方法
                    if (data.getData() != null) {
                        //用户选择的文件的uri
                        Uri uri = data.getData();
                        // A single pick is turned into a path by FileUtils and placed at the front
                        // if the nine-picture cap still has room. Otherwise it is dropped without
                        // a message.
                        String fileName = FileUtils.getPath(mContext, uri);
                        if (listAda.size() < 10) {
                            listAda.add(0, fileName);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        //获取剪切板数据
                        ClipData clipData = data.getClipData();
                        if (clipData != null) {
                            // Each item goes to index 0, so the picker's last item ends up first.
                            // Once the size reaches 10 the rest are skipped. For example, with
                            // seven pictures (size 8) and four picked, two are added and two are
                            // dropped.
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                //用户选择的文件的uri
                                String fileName = FileUtils.getPath(mContext, clipData.getItemAt(i).getUri());
                                if (listAda.size() < 10) {
                                    listAda.add(0, fileName);
                                }

                            }
                            // The grid is refreshed once, after the whole batch has been added.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

    }
}
