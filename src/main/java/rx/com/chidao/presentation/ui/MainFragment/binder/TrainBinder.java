/*
 * Renders a HomeList item as one RecyclerView row made of three alternative sections, chosen by
 * getType: 1 shows the material section, 2 the topic section and 3 the test-paper section, and the
 * other two are set to GONE. onCreateViewHolder inflates one layout that contains all three
 * sections. The ViewHolder has ButterKnife fill its fields, and onBindViewHolder passes each item
 * to bindData. Holders are reused, so bindData resets visibility and text on each bind. Glide
 * loads cover images and file-type icons into the ImageViews using the holder's Context.
 */
package rx.com.chidao.presentation.ui.MainFragment.binder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import me.drakeet.multitype.ItemViewBinder;

import rx.com.chidao.R;
import rx.com.chidao.model.HomeList;

public class TrainBinder extends ItemViewBinder<HomeList, TrainBinder.ViewHolder> {
    @Override
    @NonNull
    protected TrainBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A single layout serves every type, so each holder carries the views for all three
        // sections.
        View root = inflater.inflate(R.layout.item_fragment_train, parent, false);
        return new TrainBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TrainBinder.ViewHolder holder, @NonNull HomeList item) {
        // All view updates are delegated to the holder; the binder itself keeps no per-item state.
        holder.bindData(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_jiaocai)
        View item_jiaocai;//教材
        @BindView(R.id.img_jiaocai_imgUrl_b)
        ImageView img_jiaocai_imgUrl_b;//封面
        @BindView(R.id.img_jiaocai_imgUrl_m)
        ImageView img_jiaocai_imgUrl_m;//封面
        @BindView(R.id.tv_jiaocai_name)
        TextView tv_jiaocai_name;//名字
        @BindView(R.id.tv_jiaocai_descriptions)
        TextView tv_jiaocai_descriptions;//描述
        @BindView(R.id.ly_jiaocai_shijuan)
        LinearLayout ly_jiaocai_shijuan;//试卷描述
        @BindView(R.id.tv_jiaocai_shijuan)
        TextView tv_jiaocai_shijuan;//试卷描述
        @BindView(R.id.tv_jiaocai_browseSum)
        TextView tv_jiaocai_browseSum;//学习
        @BindView(R.id.tv_jiaocai_collectionSum)
        TextView tv_jiaocai_collectionSum;//收藏

        @BindView(R.id.item_zhuanti)
        View item_zhuanti;//专题

        @BindView(R.id.img_zhuanti_imgUrl)
        ImageView img_zhuanti_imgUrl;
        @BindView(R.id.tv_zhuanti_name)
        TextView tv_zhuanti_name;
        @BindView(R.id.tv_zhuanti_courseSum)
        TextView tv_zhuanti_courseSum;
        @BindView(R.id.tv_zhuanti_examSum)
        TextView tv_zhuanti_examSum;
        @BindView(R.id.tv_zhuanti_browseSum)
        TextView tv_zhuanti_browseSum;
        @BindView(R.id.tv_zhuanti_collectionSum)
        TextView tv_zhuanti_collectionSum;
        @BindView(R.id.tv_zhuanti_descriptions)
        TextView tv_zhuanti_descriptions;

        @BindView(R.id.item_shijuan)
        View item_shijuan;//试卷
        @BindView(R.id.tv_shijuan_name)
        TextView tv_shijuan_name;
        @BindView(R.id.tv_shijuan_browseSum)
        TextView tv_shijuan_browseSum;
        @BindView(R.id.tv_shijuan_collectionSum)
        TextView tv_shijuan_collectionSum;
        @BindView(R.id.tv_shijuan_descriptions)
        TextView tv_shijuan_descriptions;

        /**
         * This is the row view's Context, kept for the Glide.with calls in bindData.
         */
        private Context mContext;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mContext = itemView.getContext();
            // This fills the annotated fields, which every branch of bindData relies on.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(HomeList bean) {
            // A type other than 1, 2 or 3 matches no branch, so the row keeps whatever section
            // visibility and text it already had.
            if (bean.getType() == 1){//教材
                item_jiaocai.setVisibility(View.VISIBLE);
                item_zhuanti.setVisibility(View.GONE);
                item_shijuan.setVisibility(View.GONE);
                //封面
                if (!TextUtils.isEmpty(bean.getImgUrl())){
                    // This branch runs when there is a cover URL: the cover goes into the large
                    // image and a file-type badge into the small one. Without a URL, the small
                    // image is hidden and a file-type icon stands in as the cover.
                    img_jiaocai_imgUrl_m.setVisibility(View.VISIBLE);
                    Log.e("图片地址",bean.getImgUrl()+"=");
                    Glide.with(mContext).load(bean.getImgUrl()).into(img_jiaocai_imgUrl_b);
                    //教材文件类型：1视频2ppt3pdf4word
                    if (bean.getFileType() == 1){
                        // File types 1 to 4 each pick a badge drawable. Any other value loads
                        // nothing, so the visible small image keeps whatever it showed before.
                        Glide.with(mContext).load(R.mipmap.ship2).into(img_jiaocai_imgUrl_m);
                    }else if (bean.getFileType() == 2){
                        Glide.with(mContext).load(R.mipmap.ppt2).into(img_jiaocai_imgUrl_m);
                    }else if (bean.getFileType() == 3){
                        Glide.with(mContext).load(R.mipmap.pdf2).into(img_jiaocai_imgUrl_m);
                    }else if (bean.getFileType() == 4){
                        Glide.with(mContext).load(R.mipmap.word2).into(img_jiaocai_imgUrl_m);
                    }
                }else {
                    // With no cover URL, the badge view is hidden and the large image gets the
                    // file-type icon instead; for example, fileType 3 loads pdf1 into
                    // img_jiaocai_imgUrl_b. Other file types load nothing into it.
                    img_jiaocai_imgUrl_m.setVisibility(View.GONE);
                    if (bean.getFileType() == 1){
                        Glide.with(mContext).load(R.mipmap.ship1).into(img_jiaocai_imgUrl_b);
                    }else if (bean.getFileType() == 2){
                        Glide.with(mContext).load(R.mipmap.ppt1).into(img_jiaocai_imgUrl_b);
                    }else if (bean.getFileType() == 3){
                        Glide.with(mContext).load(R.mipmap.pdf1).into(img_jiaocai_imgUrl_b);
                    }else if (bean.getFileType() == 4){
                        Glide.with(mContext).load(R.mipmap.word1).into(img_jiaocai_imgUrl_b);
                    }
                }
                //名字
                tv_jiaocai_name.setText(bean.getName());
                //描述
                if (TextUtils.isEmpty(bean.getDescriptions())){
                    // The text is cleared as well as hidden, so no old description stays in a
                    // reused view.
                    tv_jiaocai_descriptions.setText("");
                    tv_jiaocai_descriptions.setVisibility(View.GONE);
                }else {
                    tv_jiaocai_descriptions.setVisibility(View.VISIBLE);
                    tv_jiaocai_descriptions.setText(bean.getDescriptions());
                }
                //试卷
                if (TextUtils.isEmpty(bean.getShijuan())){
                    // The test-paper line is shown only when getShijuan is non-empty; its text is
                    // left unchanged while hidden.
                    ly_jiaocai_shijuan.setVisibility(View.GONE);
                }else {
                    ly_jiaocai_shijuan.setVisibility(View.VISIBLE);
                    tv_jiaocai_shijuan.setText(bean.getShijuan());
                }
                //学习
                if (bean.getBrowseSum() == 0){
                    // A count of 12 shows as 12已学, and a count of 0 shows as 0已学.
                    tv_jiaocai_browseSum.setText("0已学");
                }else {
                    tv_jiaocai_browseSum.setText(bean.getBrowseSum()+"已学");
                }
                //收藏
                if (bean.getCollectionSum() == 0){
                    tv_jiaocai_collectionSum.setText("0收藏");
                }else {
                    tv_jiaocai_collectionSum.setText(bean.getCollectionSum()+"收藏");
                }
            }else if (bean.getType() == 2){//专题
                // In the topic row, counts are appended straight to their labels; for example, a
                // getCourseSum of 5 shows as 5个课程.
                item_jiaocai.setVisibility(View.GONE);
                item_zhuanti.setVisibility(View.VISIBLE);
                item_shijuan.setVisibility(View.GONE);
                //封面
                if (!TextUtils.isEmpty(bean.getImgUrl())){
                    Glide.with(mContext).load(bean.getImgUrl()).into(img_zhuanti_imgUrl);
                }else {
                    // An empty URL falls back to the same local drawable that the material section
                    // uses for pdf files with no cover.
                    Glide.with(mContext).load(R.mipmap.pdf1).into(img_zhuanti_imgUrl);
                }
                //名字
                tv_zhuanti_name.setText(bean.getName());
                //课程
                tv_zhuanti_courseSum.setText(bean.getCourseSum()+"个课程");
                //考试
                tv_zhuanti_examSum.setText(bean.getExamSum()+"场考试");
                //学习
                tv_zhuanti_browseSum.setText(bean.getBrowseSum()+"已学");
                //收藏
                tv_zhuanti_collectionSum.setText(bean.getCollectionSum()+"收藏");
                //描述
                if (TextUtils.isEmpty(bean.getDescriptions())){
                    // The same rule as the material description applies: the text is cleared and
                    // hidden when empty, and shown otherwise.
                    tv_zhuanti_descriptions.setText("");
                    tv_zhuanti_descriptions.setVisibility(View.GONE);
                }else {
                    tv_zhuanti_descriptions.setText(bean.getDescriptions());
                    tv_zhuanti_descriptions.setVisibility(View.VISIBLE);
                }
            }else if (bean.getType() == 3){//试卷
                // The test-paper row has no image; it shows only the name, the two counts and the
                // description.
                item_jiaocai.setVisibility(View.GONE);
                item_zhuanti.setVisibility(View.GONE);
                item_shijuan.setVisibility(View.VISIBLE);
                //名字
                tv_shijuan_name.setText(bean.getName());
                //名字
                tv_shijuan_name.setText(bean.getName());
                //学习
                tv_shijuan_browseSum.setText(bean.getBrowseSum()+"已学");
                //收藏
                tv_shijuan_collectionSum.setText(bean.getCollectionSum()+"收藏");
                //描述
                if (TextUtils.isEmpty(bean.getDescriptions())){
                    // The text is cleared before hiding, as in the other two sections, so the
                    // reused view holds no old description.
                    tv_shijuan_descriptions.setText("");
                    tv_shijuan_descriptions.setVisibility(View.GONE);
                }else {
                    tv_shijuan_descriptions.setText(bean.getDescriptions());
                    tv_shijuan_descriptions.setVisibility(View.VISIBLE);
                }
            }

        }
    }

}
