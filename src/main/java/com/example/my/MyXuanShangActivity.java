/*
 * Hosts two swipeable pages of the user's bounties, and both page fragments are built with the
 * login passed in the "login" extra. The header labels act as tabs: tapping one moves the
 * ViewPager, and onPageSelected bolds the label of the page now shown. The withdraw label opens
 * MyHongBaoActivity and hands the same login on. onCreate must run initview() before fragment(),
 * because the page listener changes the label views that initview() binds.
 */
package com.example.my;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.kuaifang.R;
import com.example.my.xuanshang.vpfragment.XuanShangFragment1;
import com.example.my.xuanshang.vpfragment.XuanShangFragment2;
import com.example.vo.code.login.DengLuCode;

import java.util.ArrayList;
import java.util.List;

public class MyXuanShangActivity extends FragmentActivity implements
        View.OnClickListener {
    private ImageView myxuanshang_iv_back;
    private TextView myxuanshang_te_tixian;
    private TextView myxuanshang_te_faqi, myxuanshang_te_canyu;
    private ViewPager myxuanshang_vp;
    /**
     * May be null if the extra is missing; it is passed on unchanged to both fragments and to
     * MyHongBaoActivity.
     */
    private DengLuCode login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_myxuanshang);
        login = (DengLuCode) getIntent().getSerializableExtra("login");
        System.out.println("悬赏factivity"+login);
        initview();
        // Runs after initview() because the page-change listener it installs uses the tab labels
        // that initview() assigns.
        fragment();
    }

    private void initview() {
        myxuanshang_iv_back = (ImageView) findViewById(R.id.myxuanshang_iv_back);
        myxuanshang_te_tixian = (TextView) findViewById(R.id.myxuanshang_te_tixian);
        myxuanshang_te_faqi = (TextView) findViewById(R.id.myxuanshang_te_faqi);
        myxuanshang_te_canyu = (TextView) findViewById(R.id.myxuanshang_te_canyu);
        myxuanshang_vp = (ViewPager) findViewById(R.id.myxuanshang_vp);

        myxuanshang_iv_back.setOnClickListener(this);
        myxuanshang_te_tixian.setOnClickListener(this);
        myxuanshang_te_faqi.setOnClickListener(this);
        myxuanshang_te_canyu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myxuanshang_te_tixian://提现
                Intent tixian = new Intent(MyXuanShangActivity.this, MyHongBaoActivity.class);
                tixian.putExtra("login", login);
                startActivity(tixian);
                break;
            case R.id.myxuanshang_iv_back:
                finish();
                break;
            case R.id.myxuanshang_te_faqi:
                // Only switches pages; the bolding comes from onPageSelected.
                myxuanshang_vp.setCurrentItem(0);
                break;
            case R.id.myxuanshang_te_canyu:
                myxuanshang_vp.setCurrentItem(1);
                // Bolds the label right away as well; onPageSelected applies the same style when
                // the page actually changes.
                myxuanshang_te_canyu.setTypeface(Typeface.DEFAULT_BOLD,Typeface.BOLD);
                break;


            default:
                break;
        }

    }

    /**
     * List order sets page indices: 0 is XuanShangFragment1 and 1 is XuanShangFragment2, matching
     * the setCurrentItem(0) and setCurrentItem(1) calls in onClick.
     */
    public void fragment() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new XuanShangFragment1(login));
        fragments.add(new XuanShangFragment2(login));
        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(),
                fragments);
        // Same view as myxuanshang_vp, found again by id.
        ViewPager vp = (ViewPager) findViewById(R.id.myxuanshang_vp);
        vp.setAdapter(adapter);
        // 滑动监听
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Exactly one label ends up bold: for page 1, faqi goes back to the default style
                // and canyu turns bold.
                if (arg0 == 0) {
                    myxuanshang_te_faqi.setTypeface(Typeface.DEFAULT_BOLD,
                            Typeface.BOLD);
                } else {
                    myxuanshang_te_faqi.setTypeface(Typeface.DEFAULT);
                }
                if (arg0 == 1) {
                    myxuanshang_te_canyu.setTypeface(Typeface.DEFAULT_BOLD,
                            Typeface.BOLD);
                } else {
                    myxuanshang_te_canyu.setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Serves a fixed list of fragments, so the page count equals the list size, which is two here.
     */
    public class FragAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int arg0) {
            // The ViewPager asks only for indices from 0 to getCount()-1, so get() stays within
            // the list.
            return mFragments.get(arg0);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
