/*
 * LayoutInflater factory that builds each inflated view and records the views marked for
 * reskinning. Creation goes first to the AppCompatDelegate. For a bare tag name it then tries
 * reflection with the android.widget, android.view and android.webkit prefixes, and after that
 * reflection on the name as given. Constructors are cached in a map shared by all instances. Views
 * whose XML sets isDrawableSupport or isBackgroundSupport are wrapped in SkinView together with
 * their raw attributes, and changeSkin replays them. setDelegate must be called before inflation
 * starts, because mDelegate is used on every view.
 */
package com.valrovio.commonlib.skin;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.valrovio.commonlib.R;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SkinFactory implements LayoutInflater.Factory2 {
    final Object[] mConstructorArgs = new Object[2];
    static final Class<?>[] mConstructorSignature = new Class<?>[] {
            Context.class, AttributeSet.class};
    private AppCompatDelegate mDelegate;
    private static final HashMap<String, Constructor<? extends View>> sConstructorMap= new HashMap<>();

    private List<SkinView> listCacheSkinView=new ArrayList<>();

    static final String[] prefixs = {"android.widget.","android.view.","android.webkit."};//原生控件的包名前缀


    public void setDelegate(AppCompatDelegate delegate) {
        this.mDelegate = delegate;
    }


    /**
     * Returns null, so this overload creates no view; view creation lives in the four-argument
     * overload.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return null;
    }




    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {

        View view = mDelegate.createView(parent, name, context, attrs);//先交给AppCompatDelegate创建，创建不了再自己反射


        if (view == null) {
            try {
                view = createViewFormTag(context,name,attrs);//没有.的原生控件拼接包名后反射创建
                if (null == view) {
                    view = createView(name, context, attrs);//手动创建
                }
            } catch (Exception e) {

                    e.printStackTrace();

            }
        }

        //缓存需要换肤的View

        collectSkinView(context, attrs, view);



        return view;
    }


    //更新对应的换肤的缓存
    public void changeSkin(){
        for (SkinView skinView : listCacheSkinView) {
            skinView.changeSkin();
        }
    }


    /**
     * Both flags are read as styled booleans that default to false, so only a true value in XML
     * puts the view in the cache. Each TypedArray is recycled right after reading. The map keeps
     * every attribute's raw string, so a resource reference appears as '@' followed by the decimal
     * id, which SkinView later parses.
     */
    private void collectSkinView(Context context, AttributeSet attrs, View view){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SkinDrawable);
        boolean drawableSupport = a.getBoolean(R.styleable.SkinDrawable_isDrawableSupport, false);//获取下面的对应是否为需要换肤的标识
        a.recycle();
        TypedArray b = context.obtainStyledAttributes(attrs, R.styleable.SkinBackground);
        boolean backgroundSupport =b.getBoolean(R.styleable.SkinBackground_isBackgroundSupport, false);
        b.recycle();
        if(drawableSupport||backgroundSupport){
            //动态获取对应属性的字段和值进行缓存，方便后续使用
            int attributeCount = attrs.getAttributeCount();
            HashMap<String,String> map=new HashMap<>();
            for (int i = 0; i < attributeCount; i++) {
                map.put(attrs.getAttributeName(i),attrs.getAttributeValue(i));
            }
            SkinView skinView=new SkinView();
            skinView.setViewAndMap(view,map);
            // The list only grows, by one entry for each flagged view inflated through this
            // factory.
            listCacheSkinView.add(skinView);
        }
    }



    /**
     * Example: "TextView" resolves to android.widget.TextView on the first try. "View" fails under
     * android.widget and then succeeds as android.view.View. The method returns null when no
     * prefix yields a class.
     */
    private View createViewFormTag(Context context,String name, AttributeSet attrs)  {
        //带.的是完整类名，这里不处理
        if (-1 != name.indexOf('.')) {
            return null;
        }

        View  view = null;
        //遍历原生几类控件的包名用于拼接开始反射
        for (String prefix : prefixs) {
            view = createView(prefix + name, context, attrs);
            if (view != null) {
                break;
            }
        }

        return view;
    }


    private View createView(String name, Context context, AttributeSet attrs) {
        // Failed lookups are not cached, so an unknown name is retried on every inflation.
        Constructor<? extends View> constructor = sConstructorMap.get(name);//(1)根据名字从缓存中获取对应的反射请求对象

        if (null == constructor) {//2)为空则尝试新建
            try {
                //反射获取Class
                Class<? extends View> clazz = context.getClassLoader().loadClass(
                        name).asSubclass(View.class);

                constructor = clazz.getConstructor(mConstructorSignature);
                //存入缓存
                sConstructorMap.put(name, constructor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the constructor could not be found, it is still null here. newInstance then throws,
        // and the catch returns null so the caller falls through.
        try {
            //构造新建
            return constructor.newInstance(context, attrs);

        } catch (Exception e) {
            return null;
        }
    }


}
