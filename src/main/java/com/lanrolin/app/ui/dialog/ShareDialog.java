/*
 * Shows a bottom dialog for sharing one ShareVo. The options are copying its link, QQ, QQ Zone,
 * WeChat chat and WeChat moments, and each option dismisses the dialog after starting its action.
 * The WeChat path loads the share image with Glide, scales it to a 128x128 thumbnail and sends a
 * webpage message. The QQ path builds a parameter Bundle and calls shareToQQ or shareToQzone with
 * this dialog as the IUiListener, whose callbacks only log. onStart stretches the window to full
 * width at the bottom of the screen.
 */
package com.lanrolin.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.baselib.weight.dialog.BaseDialog;
import com.app.baselib.widget.shapeview.shape.ShapeButton;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.lanrolin.app.R;
import com.lanrolin.app.model.ShareVo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.bumptech.glide.request.transition.Transition;

import z1.BitmapUtils;
import z1.ClipboardHelper;
import z1.SpUtils;

public final class ShareDialog extends BaseDialog implements IUiListener {
    /**
     * Set by the constructor or setShare. The Zone button changes its qqType in place, so that
     * change stays for any later share.
     */
    private ShareVo share;

    public int getLayoutRes() {
        return R.layout.dialog_share;
    }

    public View bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        ShapeButton cancelBtn = view.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener((it) -> {
            this.dismiss();
        });

        TextView otherBtn = view.findViewById(R.id.otherBtn);
        otherBtn.setOnClickListener((it) -> {
            ShareVo currentShare = share;
            // String.valueOf turns a null link into the text "null" before it is copied.
            String copyContent = String.valueOf(currentShare.getHtmlUrl());
            ClipboardHelper.copy(copyContent);

            ToastUtils.showShort("已复制到剪切板");
            dismiss();
        });

        TextView spaceBtn = view.findViewById(R.id.spaceBtn);
        spaceBtn.setOnClickListener((it) -> {
            // Type 3 is written into the shared model before qqShare(false), which sends the image
            // as imageLocalUrl and goes to Qzone. Later QQ shares from this dialog also use type
            // 3.
            this.share.setQqType(3);
            this.qqShare(false);
            dismiss();
        });

        TextView qqBtn = view.findViewById(R.id.qqBtn);
        qqBtn.setOnClickListener((it) -> {
            this.qqShare(true);
            this.dismiss();
        });

        TextView friendBtn = view.findViewById(R.id.friendBtn);
        friendBtn.setOnClickListener((it) -> {
            // Scene 1 is the WeChat moments timeline; the chat button below uses scene 0.
            this.weChatShare(1);
            dismiss();
        });

        TextView wechatBtn = view.findViewById(R.id.wechatBtn);
        wechatBtn.setOnClickListener( (it) -> {
            this.weChatShare(0);
            this.dismiss();
        });

        return view;
    }

    public final ShareVo getShare() {
        return share;
    }

    public final void setShare(ShareVo share) {
        Intrinsics.checkNotNullParameter(share, "<set-?>");
        this.share = share;
    }

    public ShareDialog(ShareVo shareModel) {
        // Uses the BottomDialogs style, and the share model is required to be non-null.
        super(R.style.BottomDialogs);
        Intrinsics.checkNotNullParameter(shareModel, "share");
        share= shareModel;
    }

    /**
     * QQ results are only logged; the dialog has usually been dismissed by the time they arrive.
     */
    public void onCancel() {
        LogUtils.i("QQ分享取消");
    }

    public void onComplete(Object response) {
        LogUtils.i("QQ分享完成");
    }

    public void onWarning(int code) {
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onError(UiError error) {
        LogUtils.e("QQ分享异常" + error);
    }



    /**
     * The window is adjusted after super.onStart, and every step is skipped when the dialog,
     * window or attributes are null.
     */
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        Window window;
        if (dialog != null ) {
             window = dialog.getWindow();

        }else{
            window = null ;
        }


        WindowManager.LayoutParams params;
        if (window != null){
             params = window.getAttributes();

        }else{
            params = null;
        }
        if (params != null) {
            params.dimAmount = this.getDimAmount();
        }

        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        // A positive getHeight() is used as the height, so 400 gives 400 px; any other value gives
        // -2, which is WRAP_CONTENT.
        if (this.getHeight() > 0) {
            if (params != null) {
                params.height = this.getHeight();
            }
        } else if (params != null) {
            params.height = -2;
        }

        if (params != null) {
            params.gravity = Gravity.BOTTOM;
        }

        if (window != null) {
            window.setAttributes(params);
        }
    }

    public final void weChatShare(int type) {
        // The IS_SHARE flag is saved before the image load starts, even though the message is sent
        // later.
        SpUtils.getInstance().put("IS_SHARE", true);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = String.valueOf(this.share.getHtmlUrl());
        // These ObjectRef holders are captured into the target's msgRef and apiRef fields, so the
        // callback can reach the message and the API.
        ObjectRef messageRef = new ObjectRef();
        messageRef.element = new WXMediaMessage(webpage);
        ((WXMediaMessage)messageRef.element).title = String.valueOf(share.getTitle());
        ((WXMediaMessage)messageRef.element).description = String.valueOf(share.getContent());
        ObjectRef wxApiRef = new ObjectRef();
        wxApiRef.element = WXAPIFactory.createWXAPI(this.getContext(), "YOUR_WECHAT_APP_ID", true);
         // The request is built and sent only inside onResourceReady, after the image has loaded.
         CustomTarget<Bitmap> target = new CustomTarget<Bitmap>(){
             @Override
             public void onLoadCleared(Drawable placeholder) {

             }

             @Override
             public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                 Intrinsics.checkNotNullParameter(resource, "resource");
                 // The image is scaled to 128x128 with filtering, whatever its aspect ratio,
                 // before it is turned into thumbnail bytes.
                 Bitmap thumb = Bitmap.createScaledBitmap(resource, 128, 128, true);
                 ((WXMediaMessage)msgRef.element).thumbData = BitmapUtils.bmpToByteArray(thumb);
                 SendMessageToWX.Req req = new SendMessageToWX.Req();
                 // The current time in milliseconds is used as a text tag for this request.
                 req.transaction = String.valueOf(System.currentTimeMillis());
                 req.message = (WXMediaMessage)msgRef.element;
                 req.scene = type;
                 req.userOpenId = "YOUR_WECHAT_APP_ID";
                 ((IWXAPI)apiRef.element).sendReq(req);
             }

             ObjectRef msgRef = messageRef;
             ObjectRef apiRef = wxApiRef;

        };
        // Glide is bound to the top activity rather than the dialog, so the load can finish after
        // the dialog has been dismissed.
        Glide.with(ActivityUtils.getTopActivity())
                .asBitmap()
                .load(this.share.getImgUrl())
                .into(target);
    }



    public final void qqShare(boolean checked) {
        IUiListener listener = this;
        String appId = "YOUR_QQ_APP_ID";
        Context context = Utils.getApp();
        String authorities = AppUtils.getAppPackageName() + ".fileprovider";
        // A Tencent instance is created on each call, using the app context and the package's
        // fileprovider authority.
        Tencent tencent = Tencent.createInstance(appId, context, authorities);


        Bundle params = new Bundle();
        params.putInt("req_type", this.share.getQqType());
        params.putString("title", this.share.getTitle());
        params.putString("summary", this.share.getContent());
        params.putString("targetUrl", this.share.getHtmlUrl());
        int qqType = this.share.getQqType();
        // Types 3 and 5 send getImgUrl as imageLocalUrl; other types send it as imageUrl. For
        // example, qqType 3 set by the Zone button goes to imageLocalUrl.
        if (qqType != 3 && qqType != 5) {
            params.putString("imageUrl", this.share.getImgUrl());
        } else {
            params.putString("imageLocalUrl", this.share.getImgUrl());
        }

        params.putString("appName", this.getResources().getString(R.string.app_name));
        // cflag 1 is added only on the Qzone path.
        if(!checked){
            params.putInt("cflag", 1);
        }

        if (checked) {
            tencent.shareToQQ( ActivityUtils.getTopActivity(), params, listener);
        } else {
            tencent.shareToQzone(ActivityUtils.getTopActivity(), params, listener);
        }
    }
}
