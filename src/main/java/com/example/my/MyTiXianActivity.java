/*
 * Takes a withdrawal request (name, card number, chosen bank, amount), checks that none of them is
 * empty, and POSTs them with the user id to the withdraw endpoint. The bank is not typed: the
 * wheel dialog from yinhang() writes the picked name into the yinhang label, and qingqiu() reads
 * it from there. A loading dialog is shown before the request and is closed through the static
 * Alert.dialog in both the success and the failure callback. The screen closes only when the
 * server answers with ret "1001".
 */
package com.example.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.gongju.Alert;
import com.example.kuaifang.R;
import com.example.popuwindow.WheelView;
import com.example.vo.code.login.DengLuCode;
import com.example.vo.code.tixian.TiXianRet;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Arrays;

/**
 * 提现
 *
 */
public class MyTiXianActivity extends Activity implements View.OnClickListener {
    /**
     * Input views bound in initview(); qingqiu() reads their current text as the request body at
     * the moment of sending.
     */
    private EditText name;
    private EditText kahao;
    private TextView yinhang;
    private TextView qian;
    private Button next;
    /**
     * Logged-in user passed in as the "login" intent extra; qingqiu() dereferences it for user_id,
     * so it must be non-null before a submit.
     */
    private DengLuCode login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mytixian);
        login = (DengLuCode) getIntent().getSerializableExtra("login");
        // Must follow setContentView, because initview() looks up views in the inflated layout.
        initview();
    }

    // 请求提现申请
    private void qingqiu() {
        System.out.println("开始请求");
        // Shows the loading dialog; progresssDialogHide() is its only counterpart and runs in both
        // callbacks.
        Alert.customDialog(this, "正在加载网络");
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        System.out.println("提现login" + login);
        params.addBodyParameter("user_id", login.getData().getUser_id());// 用户id
        params.addBodyParameter("truename", name.getText().toString());//  姓名
        params.addBodyParameter("bank", yinhang.getText().toString());//  银行
        // The amount is sent as raw label text; onClick only checks that it is not empty, not that
        // it is a number.
        params.addBodyParameter("money", qian.getText().toString());//  金额
        params.addBodyParameter("bank_card", kahao.getText().toString());//  卡号
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "http://shop.example/api/hongbao/withdraw", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        System.out.println("提现返回" + result);
                        progresssDialogHide();
                        Gson g = new Gson();
                        // Parses the raw response into TiXianRet and then compares its ret field.
                        TiXianRet xianRet = g.fromJson(result, TiXianRet.class);
                        // Only "1001" counts as success and closes the screen; any other code
                        // keeps the form open so the user can correct it.
                        if (xianRet.getRet().equals("1001")) {
                            Toast.makeText(getApplication(), "申请提现成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getApplication(), "申请失败,请检查信息是否正确！", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A network failure only closes the loading dialog; no message is shown
                        // and the form stays open.
                        progresssDialogHide();
                    }
                });
    }


    /**
     * 初始化
     */
    private void initview() {
        name = (EditText) findViewById(R.id.et_tixian_name);
        kahao = (EditText) findViewById(R.id.et_tixian_kahao);
        yinhang = (TextView) findViewById(R.id.te_tixian_yinhang);
        qian = (TextView) findViewById(R.id.et_tixian_qian);
        next = (Button) findViewById(R.id.bt_tixian_next);

        // Only the bank label and the next button react to taps; the text fields are edited
        // directly.
        yinhang.setOnClickListener(this);
        next.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.te_tixian_yinhang://银行
                yinhang();
                break;
            case R.id.bt_tixian_next://下一步
                // Checks run in order name, card, amount, and only the first empty one is
                // reported; e.g. name "A" with an empty card shows the card prompt and sends
                // nothing. Whitespace-only text is not empty, so it passes.
                if (name.getText().toString().length() == 0) {
                    Toast.makeText(getApplication(), "请输入姓名！", Toast.LENGTH_SHORT)
                            .show();
                } else if (kahao.getText().toString().length() == 0) {
                    Toast.makeText(getApplication(), "请输入银行卡号！", Toast.LENGTH_SHORT)
                            .show();
                } else if (qian.getText().toString().length() == 0) {
                    Toast.makeText(getApplication(), "请输入体现的金额！", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    qingqiu();
                }
                break;

            default:
                break;
        }
    }

    private void yinhang() {
        final String TAG = MyFaQiXuanShangActivity.class.getSimpleName();
        final String[] BANKS = new String[]{"工商银行", "招商银行", "中国光大银行",
                "浦发银行", "华夏银行", "中国建设银行", "交通银行", "中国银行", "北京银行", "中信银行"};
        LayoutInflater inflater = LayoutInflater.from(this);
        final View outerView = inflater.inflate(R.layout.xuanshang_wheel_view,
                null);
        WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
        wv.setOffset(2);
        wv.setItems(Arrays.asList(BANKS));
        // Preselects index 3 of BANKS (浦发银行); the yinhang label changes only when onSelected
        // fires.
        wv.setSeletion(3);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d(TAG, "[Dialog]selectedIndex: " + selectedIndex
                        + ", item: " + item);
                // The picked bank becomes the label text that qingqiu() later sends as "bank".
                yinhang.setText(item);
            }
        });
        // The confirm button has no listener, so it only closes the dialog; the choice was already
        // written by onSelected.
        new AlertDialog.Builder(this).setTitle("选择银行")
                .setView(outerView)
                .setPositiveButton("确认", null).show();
    }

    //等待框隐藏
    public void progresssDialogHide(){
        // Guards the case where no loading dialog was ever created.
        if(Alert.dialog!=null){
            Alert.dialog.dismiss();
        }
    }
}
