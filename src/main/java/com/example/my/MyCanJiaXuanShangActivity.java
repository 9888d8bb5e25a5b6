/*
 * Shows the 参加悬赏 screen: a back button, a button that opens MyFaQiXuanShangActivity, and a
 * three-page ViewPager tied to a PagerSlidingTabStrip. onCreate reads the DengLuCode passed under
 * "login", binds the buttons, forces the overflow menu to show, then builds the pager and styles
 * the tabs. MyPagerAdapter creates one HuoDong fragment per tab, gives each the same login, and
 * keeps them in fields so later getItem calls return the same instance.
 */
package com.example.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.first.shouyefenlei.FenLerFragment;
import com.example.gongju.PagerSlidingTabStrip;
import com.example.kuaifang.R;
import com.example.my.huodong_vp.fragment.HuoDongFragment1;
import com.example.my.huodong_vp.fragment.HuoDongFragment2;
import com.example.my.huodong_vp.fragment.HuoDongFragment3;
import com.example.vo.code.login.DengLuCode;
import com.umeng.socialize.utils.Log;

import java.lang.reflect.Field;

/*
* 参加悬赏
* */
public class MyCanJiaXuanShangActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Display metrics that setTabsValue uses to turn dp and sp sizes into pixels; this must be
     * assigned before that call.
     */
    private DisplayMetrics dm;
    private PagerSlidingTabStrip tabs;
    private ViewPager huodong_vp;
    private TextView faqi;
    private ImageView back;
    private FenLerFragment fenfragment;
    // 最热
    private TextView zuire;
    // 最新
    private TextView zuixin;
    // 赏金
    private TextView sahngjin;
    private DengLuCode login;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉最顶上的头部（App icon等）
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_canjiaxuanshang);
        // The caller must pass a DengLuCode under "login". It is printed, forwarded when the 发起悬赏
        // screen starts, and handed to every pager fragment.
        login = (DengLuCode) this.getIntent().getSerializableExtra("login");
        System.out.println("参加悬赏登陆验证" + login);
        initview();
        setOverflowShowingAlways();
        dm = getResources().getDisplayMetrics();
        tabs = (PagerSlidingTabStrip) findViewById(R.id.shouye_fragment_daohang1);
        huodong_vp = (ViewPager) findViewById(R.id.shouye_fragment_vp1);
        // 设置预加载的view
        huodong_vp.setOffscreenPageLimit(2);
        huodong_vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The strip reads titles and the page count from the adapter, so the adapter must be set
        // before this call.
        tabs.setViewPager(huodong_vp);
        // Runs last because it needs both tabs and dm assigned above.
        setTabsValue();
    }
    /**
     * 初始化
     */
    private void initview() {
        back = (ImageView) findViewById(R.id.huodong_iv_back);
        faqi = (TextView) findViewById(R.id.huodong_faqi);
        back.setOnClickListener(this);
        faqi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.huodong_iv_back:
                finish();
                break;
            case R.id.huodong_faqi:// 发起悬赏
                Intent intent = new Intent(getApplicationContext(), MyFaQiXuanShangActivity.class);
                Bundle mBundle = new Bundle();
                // Forwards the login this screen received to MyFaQiXuanShangActivity.
                mBundle.putSerializable("login", login);
                intent.putExtras(mBundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 标题部分
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private HuoDongFragment1 huoDongFragment1;
        private HuoDongFragment2 huoDongFragment2;
        private HuoDongFragment3 huoDongFragment3;
        /**
         * This array is the only source for both the tab labels and getCount, so its length of
         * three must match the cases in getItem.
         */
        private final String[] titles = {"最热", "最新", "赏金"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each case creates its fragment on the first call and reuses the field afterwards. A
            // position outside 0 to 2 would return null, but getCount limits positions to three.
            System.out.println("分类标题" + position);
            Fragment fragment = null;
            switch (position) {
                case 0:
                    if (huoDongFragment1 == null) {
                        huoDongFragment1 = new HuoDongFragment1(login);
                    }
                    fragment = huoDongFragment1;
                    break;
                case 1:
                    if (huoDongFragment2 == null) {
                        huoDongFragment2 = new HuoDongFragment2(login);
                    }
                    fragment = huoDongFragment2;
                    break;
                case 2:
                    Log.i("aa" + huoDongFragment3);
                    // Only the third page is refreshed, through shuaxin, when an existing instance
                    // is handed out again.
                    if (huoDongFragment3 == null) {
                        huoDongFragment3 = new HuoDongFragment3(login);
                    } else {
                        huoDongFragment3.shuaxin();
                    }
                    fragment = huoDongFragment3;

                    break;
            }
            return fragment;
        }
    }
    /** 标签的相关配置 */
    private void setTabsValue() {
        // 设置Tab的标签是否填满屏幕
        tabs.setShouldExpand(true);
        // 设置Tab间的分割线是否可见
        tabs.setDividerColor(Color.TRANSPARENT);
        // 设置Tab的下划线高度
        tabs.setUnderlineHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, dm));

        // 设置Tab指示器的高度
        tabs.setIndicatorHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5, dm));

        // 设置Tab标题文字的大小
        tabs.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16, dm));

        // 设置Tab指示器的颜色
        tabs.setIndicatorColor(Color.parseColor("#45c01a"));

        // 设置选中Tab文字的颜色
        tabs.setSelectedTextColor(Color.parseColor("#45c01a"));

        // 取消点击Tab时的背景色
        tabs.setTabBackground(0);
    }
    /**
     * 显示三个点
     */

    private void setOverflowShowingAlways() {
        // Uses reflection to set ViewConfiguration's sHasPermanentMenuKey to false for this
        // context, so the action bar shows the overflow button even on devices with a hardware
        // menu key. Any failure, such as the field being absent, is printed and ignored, and the
        // screen still opens.
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class
                    .getDeclaredField("sHasPermanentMenuKey");
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(config, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
