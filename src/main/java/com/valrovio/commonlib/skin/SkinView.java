/*
 * Holds one flagged view with its raw XML attributes and reapplies its images from SkinEngine by
 * resource entry name. The resource id is read from the stored attribute string and turned into a
 * type and an entry name through the view's resources. The matching drawable from SkinEngine
 * replaces the current one only when SkinEngine returns non-null.
 */
package com.valrovio.commonlib.skin;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import java.util.HashMap;

class SkinView {

    private View view;//对应的view（原生和Drawable类）
    private HashMap<String,String> attrsMap;//封装了对应的属性的kv集合。key和value

    //关联对应的属性和集合用于后续换肤使用
    void setViewAndMap(View view,HashMap<String,String> map){
        this.view=view;
        this.attrsMap=map;
    }

    /**
     * 分为Drawable类和背景类
     */
    void changeSkin() {

        // Keys are bare attribute names, and any non-empty value selects a branch. A view that
        // carries isDrawableSupport therefore takes this branch even if isBackgroundSupport is
        // also present. This branch treats the view as a RadioButton that has a drawableTop.
        if(!TextUtils.isEmpty(attrsMap.get("isDrawableSupport"))){
            //Drawable类
            Drawable drawable;
            String attrValue=attrsMap.get("drawableTop");
            // Strips the leading '@' of the reference string; for example, "@2131165271" gives
            // 2131165271.
            int cacheId=Integer.parseInt(attrValue.substring(1));


            //直接从外部拿到drawable的名字，因为值和内部id是一一绑定的(唯一的)
            String cacheDrawableName=view.getResources().getResourceEntryName(cacheId);

            drawable= SkinEngine.getInstance().getDrawable(cacheDrawableName);


            if(drawable!=null){
                // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
                // minimum size first or nothing would show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((RadioButton) view).setCompoundDrawables(null, drawable, null,
                        null);
            }
        }else if(!TextUtils.isEmpty(attrsMap.get("isBackgroundSupport"))){
            //其他自带background属性的新控件(TextView、Button、ImageView等)(原生控件)
            if(!TextUtils.isEmpty(attrsMap.get("src"))){
                //ImageView的src属性
                String attrValue=attrsMap.get("src");
                // src is checked before background, so an ImageView that has both is reskinned
                // through src only.
                int cacheId=Integer.parseInt(attrValue.substring(1));

                //int 转换为字符串获取对应的资源类型(mipmap/drawable)
                String resourceTypeName=view.getResources().getResourceTypeName(cacheId);
                //int 转换为字符串获取对应的Drawable名字(读取Drawable文件的名字)
                String cacheDrawableName=view.getResources().getResourceEntryName(cacheId);


                ImageView imageView= (ImageView) view;
                // Only the mipmap and drawable types are handled; any other type, such as a color
                // reference, leaves the image unchanged.
                if (TextUtils.equals(resourceTypeName,"mipmap")) {
                    if(SkinEngine.getInstance().getMipmap(cacheDrawableName)!=null){
                        imageView.setImageDrawable(SkinEngine.getInstance().getMipmap(cacheDrawableName));
                    }
                }else if(TextUtils.equals(resourceTypeName,"drawable")){
                    if(SkinEngine.getInstance().getDrawable(cacheDrawableName)!=null){
                        imageView.setImageDrawable(SkinEngine.getInstance().getDrawable(cacheDrawableName));
                    }
                }
            }else{
                //background属性
                String attrValue=attrsMap.get("background");
                int cacheId=Integer.parseInt(attrValue.substring(1));

                //int 转换为字符串获取对应的资源类型(mipmap/drawable)
                String resourceTypeName=view.getResources().getResourceTypeName(cacheId);
                //int 转换为字符串获取对应的Drawable名字(读取Drawable文件的名字)
                String cacheDrawableName=view.getResources().getResourceEntryName(cacheId);


                // Same type dispatch as for src, applied to the view's background.
                if (TextUtils.equals(resourceTypeName,"mipmap")) {
                    if(SkinEngine.getInstance().getMipmap(cacheDrawableName)!=null){
                        view.setBackground(SkinEngine.getInstance().getMipmap(cacheDrawableName));
                    }
                }else if(TextUtils.equals(resourceTypeName,"drawable")){
                    if(SkinEngine.getInstance().getDrawable(cacheDrawableName)!=null){
                        view.setBackground(SkinEngine.getInstance().getDrawable(cacheDrawableName));
                    }
                }
            }


        }


    }
}
