/*
 * Shows one journal entry passed as the "journal" extra: its title, its text and its creation date
 * as yyyy-MM-dd. It also shows a filled or empty collection icon chosen by the entry's flag, and
 * lists the entry's image paths vertically through BitmapDetailsAdapter. Nothing here reacts to
 * clicks.
 */
package com.belnedor.anniversary.ui.mime.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belnedor.anniversary.R;
import com.belnedor.anniversary.entitys.JournalEntity;
import com.belnedor.anniversary.ui.adapter.BitmapDetailsAdapter;
import com.belnedor.anniversary.utils.VTBTimeUtils;
import com.prilania.commonlibrary.base.WrapperBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class JournalDeailsActivity extends WrapperBaseActivity {
    private BitmapDetailsAdapter adapter;
    private List<String> listAda;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deails_journal);
    }

    @Override
    public void initView() {
        initToolBar("");
        Intent intent = getIntent();
        JournalEntity journal = (JournalEntity) intent.getSerializableExtra("journal");
        // Created before the null check so the adapter always gets a list. With no extra the list
        // stays empty and no rows are drawn.
        listAda = new ArrayList<>();
        if (journal != null) {
            tvTitleName.setText(journal.getTitle());
            tvContent.setText(journal.getText());
            tvTime.setText(VTBTimeUtils.formatDateTime(journal.getCreateTime(), "yyyy-MM-dd"));

            ivCollection.setImageResource(journal.getIsCollection() ? R.mipmap.ic_collection : R.mipmap.ic_collection_un);
            // The paths are copied into listAda, so the adapter holds this activity's list rather
            // than the entity's.
            listAda.addAll(journal.getPath());
        }

        // canScrollVertically returns false, so the recycler never scrolls vertically by itself.
        LinearLayoutManager managerBitmap = new LinearLayoutManager(mContext) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        managerBitmap.setOrientation(RecyclerView.VERTICAL);
        adapter = new BitmapDetailsAdapter(mContext, listAda, R.layout.item_bitmap_details);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(managerBitmap);

    }

    /**
     * No listeners are set, so onClick below never has anything to handle.
     */
    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }
}
