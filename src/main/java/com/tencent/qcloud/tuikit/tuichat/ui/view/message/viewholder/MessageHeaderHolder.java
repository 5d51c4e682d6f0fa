/*
 * Header row at the top of the chat list that shows the other user's profile summary: an age,
 * height and occupation line, a signature, two verification badges and a photo strip. Its state is
 * mLoadBean, holding data and isLoaded, and the mLoading flag set through setLoadingStatus. On
 * each call, layoutViews picks one of three states: full content, spinner only, or collapsed to
 * zero size. Tapping the content posts a message through MsgHandle to open InfoActivity for that
 * user.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevex.baselib.base.BaseItemBinder;
import com.elbevex.baselib.base.LibApp;
import com.elbevex.baselib.bean.ChatUserInfoData;
import com.elbevex.baselib.bean.ChatUserInfoUserPhoto;
import com.elbevex.baselib.databinding.ItemDataImageBinding;
import com.elbevex.baselib.util.ExtendedHelpKt;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import app.message.ActivityMessage;
import app.message.MsgHandle;
import app.util.ClickHelp;
import app.util.ImageLoader;

import kotlin.Unit;

import java.util.HashMap;

import me.drakeet.multitype.MultiTypeAdapter;

public class MessageHeaderHolder extends MessageBaseHolder {

    private ProgressBar progressBar;

    private View cl;

    private ImageView ivPhoto;

    private TextView tvData;

    private ImageView ivSig;

    private RecyclerView rvPhoto;

    private TextView tvSing;

    private TextView tvApprove;

    private ImageView ivReal;

    private ImageView ivRealName;

    /**
     * True while the profile request is in flight; it only decides between the spinner and the
     * collapsed row when no loaded data is present.
     */
    private boolean mLoading;

    /**
     * Content is shown only when data is non-null and isLoaded is true.
     */
    public static class LoadingBean {
        public boolean isLoaded = false;

        public ChatUserInfoData data;
    }

    /**
     * Public so that the owning code can fill it; layoutViews reads it again on every bind.
     */
    public LoadingBean mLoadBean = new LoadingBean();

    public MessageHeaderHolder(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.progressBar);
        cl = itemView.findViewById(R.id.cl);
        tvData = itemView.findViewById(R.id.tvData);
        ivSig = itemView.findViewById(R.id.ivSig);
        tvSing = itemView.findViewById(R.id.tvSing);
        tvApprove = itemView.findViewById(R.id.tvApprove);
        ivReal = itemView.findViewById(R.id.iv_real);
        ivRealName = itemView.findViewById(R.id.iv_realName);
        ivPhoto = itemView.findViewById(R.id.ivPhoto);
        rvPhoto = itemView.findViewById(R.id.rvPhoto);
    }

    /**
     * Needs data, its user info and its base info to be non-null. For example, age 25, height
     * "170cm" and an empty occupation give "个人资料：25岁 | 170cm".
     */
    private void initView() {
        StringBuilder stringBuilder = new StringBuilder("个人资料：");
        stringBuilder.append(mLoadBean.data.getUserInfo().getAge()).append("岁");
        if (!TextUtils.isEmpty(mLoadBean.data.getUserInfo().getBaseInfo().getHeight())) {
            stringBuilder.append(" | ").append(mLoadBean.data.getUserInfo().getBaseInfo().getHeight());
        }
        if (!TextUtils.isEmpty(mLoadBean.data.getUserInfo().getBaseInfo().getOccupation())) {
            stringBuilder.append(" | ").append(mLoadBean.data.getUserInfo().getBaseInfo().getOccupation());
        }
        tvData.setText(stringBuilder);

        // An empty or null signature hides both the text and its icon, so no empty label is left
        // behind.
        if (TextUtils.isEmpty(mLoadBean.data.getUserInfo().getSignature())) {
            tvSing.setVisibility(View.GONE);
            ivSig.setVisibility(View.GONE);
        } else {
            tvSing.setVisibility(View.VISIBLE);
            ivSig.setVisibility(View.VISIBLE);
            tvSing.setText("个人签名：" + mLoadBean.data.getUserInfo().getSignature());
        }

        // The selected state is set when the check has passed (realPerson 1, idAuth 2).
        ivReal.setSelected(mLoadBean.data.getUserInfo().getRealPerson() == 1);
        ivRealName.setSelected(mLoadBean.data.getUserInfo().getIdAuth() == 2);

        // A null or empty photo list hides both the icon and the list. Otherwise a new adapter is
        // built on every call, so the rebound photos replace the old ones.
        if (mLoadBean.data.getUserPhoto() != null && mLoadBean.data.getUserPhoto().size() != 0) {
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            multiTypeAdapter.register(ChatUserInfoUserPhoto.class, new ChatUserInfoUserPhotoItemBinder());
            multiTypeAdapter.setItems(mLoadBean.data.getUserPhoto());
            rvPhoto.setAdapter(multiTypeAdapter);
            ivPhoto.setVisibility(View.VISIBLE);
            rvPhoto.setVisibility(View.VISIBLE);
        } else {
            ivPhoto.setVisibility(View.GONE);
            rvPhoto.setVisibility(View.GONE);
        }

    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // The cast assumes the item sits in a RecyclerView. The params are changed in place and
        // then applied again at the end.
        RecyclerView.LayoutParams recyclerViewLayoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (mLoadBean.data != null && mLoadBean.isLoaded) {
            itemView.setVisibility(View.VISIBLE);
            recyclerViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            cl.setVisibility(View.VISIBLE);
            // The listener is attached again on each bind; openUserInfo reads mLoadBean.data when
            // clicked.
            cl.setOnClickListener(new ClickHelp.MyOnClickListener(this::openUserInfo));
            if (!mLoadBean.isLoaded && mLoading) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
                initView();
            }
        } else {
            // Without loaded data, a pending load shows only the spinner. Otherwise the row
            // shrinks to 0 by 0 and is hidden, so it takes no space in the list.
            if (mLoading) {
                recyclerViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                recyclerViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                progressBar.setVisibility(View.VISIBLE);
                cl.setVisibility(View.GONE);
                itemView.setVisibility(View.VISIBLE);
            } else {
                recyclerViewLayoutParams.height = 0;
                recyclerViewLayoutParams.width = 0;
                itemView.setVisibility(View.GONE);
            }
        }
        // Setting the params again is what makes the new size take effect.
        itemView.setLayoutParams(recyclerViewLayoutParams);
    }

    /**
     * Passes null and 0 because layoutViews uses neither argument; the row is redrawn at once from
     * the new flag.
     */
    public void setLoadingStatus(boolean isLoading) {
        this.mLoading = isLoading;
        layoutViews(null, 0);
    }

    /**
     * Returns Unit to fit the click helper's callback type, and always returns null.
     */
    public Unit openUserInfo(View view) {
        // Sends the user id under the key "id" to the target named "InfoActivity", using the
        // application instance as the context.
        HashMap params = new HashMap();
        params.put("id", mLoadBean.data.getUserInfo().getUserId());
        MsgHandle.getInstance().send(new ActivityMessage<>(LibApp.Companion.getInstance(), "InfoActivity", params));
        return null;
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    /**
     * Inner class, so each binder is tied to this holder. It inflates item_data_image without
     * attaching it to the parent and loads one photo per item.
     */
    public class ChatUserInfoUserPhotoItemBinder extends BaseItemBinder<ChatUserInfoUserPhoto, ItemDataImageBinding> {
        @NonNull
        @Override
        public ItemDataImageBinding onBindingView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
            return ItemDataImageBinding.bind(layoutInflater.inflate(R.layout.item_data_image, viewGroup, false));
        }

        @Override
        public void onBindView(@NonNull BaseItemBinder.ViewHolder<ItemDataImageBinding> holder, ChatUserInfoUserPhoto content) {
            // Stored photo paths go through getStaticDomain before loading.
            ImageLoader.Companion.loadImage(holder.getVb().image, ExtendedHelpKt.getStaticDomain(content.getUrl()), false, 5f);
        }
    }
}
