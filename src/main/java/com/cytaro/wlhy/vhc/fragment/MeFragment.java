/*
 * Shows the signed-in driver's profile page: name, plate label, verification badge, freight income
 * and the bank-card and oil-card counts, plus rows that open the related screens. initView binds
 * the views and sends every tappable row to onClick, and initData first fills the header from
 * cached user data. Each onStart re-reads vhcId and fires four independent requests. Vehicle info
 * goes through ConnectServer, doCallMyMsg and setMyMsg; income goes through RequestCallback and
 * handlerMsg(String); the two counts go through RequestCountCallBack, tagged with a request code,
 * and handlerMsg(BaseResponse, int). A failed reply changes nothing on screen, except vehicle
 * info, which redraws the header from cache.
 */
package com.cytaro.wlhy.vhc.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytaro.wlhy.vhc.HomeActivity;
import com.cytaro.wlhy.vhc.R;
import com.cytaro.wlhy.vhc.base.BaseFragment;
import com.cytaro.wlhy.vhc.bean.OicardInfo;
import com.cytaro.wlhy.vhc.common.http.CommCallBack;
import com.cytaro.wlhy.vhc.common.http.HttpClient;
import com.cytaro.wlhy.vhc.common.http.HttpServices;
import com.cytaro.wlhy.vhc.common.http.service.ApiService;
import com.cytaro.wlhy.vhc.common.util.ClickUtils;
import com.cytaro.wlhy.vhc.common.util.GsonUtils;
import com.cytaro.wlhy.vhc.common.widget.CircleImageView;
import com.cytaro.wlhy.vhc.common.widget.MeTabLayout;
import com.cytaro.wlhy.vhc.db.sharedpreferences.KVActivitys;
import com.cytaro.wlhy.vhc.engine.MyUserManager;
import com.cytaro.wlhy.vhc.entity.BankItemInfo;
import com.cytaro.wlhy.vhc.entity.BaseResponse;
import com.cytaro.wlhy.vhc.entity.UserInfo;
import com.cytaro.wlhy.vhc.entity.VhcIncome;
import com.cytaro.wlhy.vhc.module.carordriver.DriverCityActivity;
import com.cytaro.wlhy.vhc.module.carordriver.MyCarActivity;
import com.cytaro.wlhy.vhc.module.carordriver.MyOilCardListActivity;
import com.cytaro.wlhy.vhc.module.im.ListMsgActivity;
import com.cytaro.wlhy.vhc.module.order.OrderTranListActivity;
import com.cytaro.wlhy.vhc.module.person.IncomeActivity;
import com.cytaro.wlhy.vhc.module.setting.SettingActivity;
import com.cytaro.wlhy.vhc.pay.BankListActivity;
import com.cytaro.wlhy.vhc.view.BannerLayout;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心
 */
public class MeFragment extends BaseFragment implements BannerLayout.OnBannerItemClickListener {
    private static final String TAG = MeFragment.class.getSimpleName();

    private MeTabLayout rl_me_driver;// 我的车辆
    private MeTabLayout rl_me_bank_card;// 银行卡
    private MeTabLayout rl_me_oil_card;// 油卡
    private MeTabLayout rl_me_order;// 订单
    private MeTabLayout rl_me_driver_city;//派驻城市
    private MeTabLayout rl_me_message;// 消息
    private ImageView iv_attestation;
    private ImageView iv_go_set;
    private TextView tv_myname;
    private CircleImageView circlev_tx;
    private TextView tv_car_no;
    /**
     * Refreshed in every onStart; when it is 0 or less, the bank and oil count requests are
     * skipped and both rows show "0".
     */
    private int vhcId;
    private LinearLayout ll_income;//运费收入
    private TextView tv_money;//运费金额
    private KVActivitys kvAct;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);

        ll_income = (LinearLayout) view.findViewById(R.id.ll_income);

        rl_me_driver = (MeTabLayout) view.findViewById(R.id.rl_me_driver);
        rl_me_bank_card = (MeTabLayout) view.findViewById(R.id.rl_me_bank_card);
        rl_me_oil_card = (MeTabLayout) view.findViewById(R.id.rl_me_oil_card);
        rl_me_order = (MeTabLayout) view.findViewById(R.id.rl_me_order);
        rl_me_driver_city = (MeTabLayout) view.findViewById(R.id.rl_me_driver_city);
        rl_me_message = (MeTabLayout) view.findViewById(R.id.rl_me_message);
        iv_attestation = (ImageView) view.findViewById(R.id.iv_attestation);
        iv_go_set = (ImageView) view.findViewById(R.id.iv_go_set);
        tv_myname = (TextView) view.findViewById(R.id.tv_myname);
        tv_myname.setOnClickListener(this);
        tv_car_no = (TextView) view.findViewById(R.id.tv_car_no);
        circlev_tx = (CircleImageView) view.findViewById(R.id.circlev_tx);
        tv_money = (TextView) view.findViewById(R.id.tv_money);

        // 我的车辆
        rl_me_driver.setOnClickListener(this);

        // 我的银行卡
        rl_me_bank_card.setOnClickListener(this);

        // 设置
        iv_go_set.setOnClickListener(this);

        // 我的油卡
        rl_me_oil_card.setOnClickListener(this);

        // 运费收入
        ll_income.setOnClickListener(this);

        // 我的订单
        rl_me_order.setOnClickListener(this);

        // 消息列表
        rl_me_message.setOnClickListener(this);

        // 派驻城市
        rl_me_driver_city.setOnClickListener(this);

        return view;
    }

    @Override
    public void initData() {
        kvAct = new KVActivitys(act);
        // Draws the header from cached data at once, so the page has content before the
        // vehicle-info reply arrives.
        setMyMsg();
    }

    /**
     * The null check turns a call made before initView has bound the views into a no-op instead of
     * a crash.
     */
    public void setOrderTip(boolean isShow) {
        if (rl_me_order != null) {
            rl_me_order.showTip(isShow);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read again on each start so the count requests below use the current vehicle id;
        // getTotalMoney reads the id from user info itself instead of this field.
        vhcId = myuser.getUserInfo().getVhcId();//获取车辆id
        // The four requests do not depend on each other and each updates only its own views, so
        // their replies may arrive in any order.
        getAllMsgHttp();
        getTotalMoney();
        getBankInfoRequest();
        getoilList();

        // 显示订单数
        if (act instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) act;
            rl_me_order.showTip(homeActivity.getmOrderTipCount() > 0);
        }
    }

    /**
     * 查询油卡列表
     */
    private void getoilList() {
        // Without a user or a positive vehicle id no request is sent and the row shows "0" at
        // once.
        if (myuser != null && vhcId > 0) {
            HashMap<String, Object> maps = new HashMap<>();
            maps.put("vhcId", vhcId);
            // The REQUEST_OIL_COUNT tag makes the reply land in the oil branch of
            // handlerMsg(BaseResponse, int).
            HttpServices.execute(getActivity(), new RequestCountCallBack(REQUEST_OIL_COUNT), HttpClient.getService(ApiService.class).listOilCard(maps));
        } else {
            rl_me_oil_card.setDescription("0");
        }

    }

    @Override
    public void onItemClick(final int position) {
        if (ClickUtils.isFastClick())
            return;
    }



    private void getBankInfoRequest() {//查询银行卡
        if (myuser != null && vhcId > 0) {
            HashMap<String, Object> maps = new HashMap<>();
            maps.put("vhcId", vhcId);
            HttpServices.execute(getActivity(), new RequestCountCallBack(REQUEST_BANK_COUNT), HttpClient.getService(ApiService.class).getAccountByVhc(maps));
        } else {
            rl_me_bank_card.setDescription("0");
        }

    }

    /**
     * Dispatches on the code held by RequestCountCallBack. Bank replies are parsed with
     * getObjList, oil replies from the raw data through GsonUtils. A list of 3 shows "3", and a
     * null list shows "0".
     */
    private void handlerMsg(BaseResponse responseMessage, int status) {
        switch (status) {
            case REQUEST_BANK_COUNT:
                List<BankItemInfo> bankItemInfos = responseMessage.getObjList(BankItemInfo.class);
                if (bankItemInfos != null) {
                    rl_me_bank_card.setDescription(bankItemInfos.size() + "");
                } else {
                    rl_me_bank_card.setDescription("0");
                }

                break;
            case REQUEST_OIL_COUNT:
                List<OicardInfo> oicardInfos = GsonUtils.fromJsonList(responseMessage.getData(), OicardInfo.class);
                if (oicardInfos != null) {
                    rl_me_oil_card.setDescription(oicardInfos.size() + "");
                } else {
                    rl_me_oil_card.setDescription("0");
                }

                break;
            default:
                break;

        }
    }

    /**
     * 获取运费
     */
    private void getTotalMoney() {
        // Unlike the count requests, there is no vhcId > 0 check here, so the income request is
        // sent even for an id of 0.
        if (myuser != null) {
            getFreightMoneyInfo(myuser.getUserInfo().getVhcId(),new RequestCallback());
        }
    }

    /**
     * Request codes that tell the two count replies apart in handlerMsg's switch; they must stay
     * distinct.
     */
    private final int REQUEST_BANK_COUNT = 0;
    private final int REQUEST_OIL_COUNT = 1;

    // 接口地址--》获取运费
    public void getFreightMoneyInfo(int vhcid, CommCallBack<Map<String, Object>> callback){
        Map<String, Object> maps = new HashMap<>();

        maps.put("vhcId", vhcid);

        HttpServices.execute(getActivity(), callback,HttpClient.getService(ApiService.class).getVhcIncome(maps));
    }


    /**
     * An empty payload shows a failure toast. Otherwise paid and unpaid are added and rounded
     * half-up to two decimals. For example, 120.456 + 30.1 = 150.556, which shows "150.56元".
     * Because the result is turned back into a double, trailing zeros drop: 100 shows "100.0元" and
     * 12.5 shows "12.5元".
     */
    public void handlerMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            showToastShort("读取数据失败");
        } else {
            VhcIncome vhcIncome = GsonUtils.fromJson(msg, VhcIncome.class);
            if (vhcIncome != null) {
                double incomeCount = vhcIncome.getPaid() + vhcIncome.getUnpaid();
                // new BigDecimal(double) keeps the exact binary value of the sum, so rounding acts
                // on that value and not on its decimal spelling.
                BigDecimal b = new BigDecimal(incomeCount);
                double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//保留两位小数
                tv_money.setText(String.valueOf(f1) + "元");
            }

        }
    }

    /**
     * Sends both the vehicle id and the user id; the reply replaces the cached user record in
     * doCallMyMsg.
     */
    private void getAllMsgHttp() {//获取车辆信息，填充姓名与车牌号
        if (myuser != null && myuser.getUserInfo() != null) {
            Map<String, Object> maps = new HashMap<>();
            maps.put("vhcId", myuser.getUserInfo().getVhcId());
            maps.put("userId", myuser.getUserInfo().getUserId());

            HttpServices.execute(getActivity(), new ConnectServer(), HttpClient.getService(ApiService.class).getVhcInfo(maps));
        }
    }


    /**
     * Needs a cached driver; without one the name shows "请登录" and the plate and badge are left as
     * they are. An empty driver name shows "无昵称". The plate line is "mt_name:" followed by the
     * plate, with each part left out when it is empty or null.
     */
    private void setMyMsg() {
        if (myuser != null && myuser.getcDriver() != null) {
            String labStr = TextUtils.isEmpty(myuser.getUserInfo().getMt_name()) ? "" : myuser.getUserInfo().getMt_name() + ":";
            String userName = TextUtils.isEmpty(myuser.getcDriver().getDriverName()) ? "无昵称" : myuser.getcDriver().getDriverName();

            tv_myname.setText(userName);
            tv_car_no.setText(labStr + (myuser.getUserInfo().getPlate() == null ? "" : myuser.getUserInfo().getPlate()));
            // Status 2 and 5 show the verified badge; 1, 4 and any other value show the unverified
            // one.
            switch (myuser.getUserInfo().getStatus()) {
                case 1:
                    iv_attestation.setImageResource(R.drawable.unauthorized);
                    break;
                case 2:
                    iv_attestation.setImageResource(R.drawable.authentication);
                    break;
                case 4:
                    iv_attestation.setImageResource(R.drawable.unauthorized);
                    break;
                case 5:
                    iv_attestation.setImageResource(R.drawable.authentication);
                    break;
                default:
                    iv_attestation.setImageResource(R.drawable.unauthorized);
                    break;
            }
        } else {
            tv_myname.setText("请登录");
        }

    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too soon after the previous one, so a double tap does not open the
        // same screen twice.
        if (ClickUtils.isFastClick())
            return;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.rl_me_driver:// 我的车辆
                bundle = new Bundle();
                // MyCarActivity is opened with status 1 in its bundle.
                bundle.putInt("status", 1);
                startActivity(MyCarActivity.class, bundle);
                break;
            case R.id.rl_me_bank_card:// 银行卡
                startActivity(BankListActivity.class);
                break;
            case R.id.iv_go_set:// 设置
                startActivity(SettingActivity.class);
                break;
            case R.id.rl_me_oil_card:// 油卡
                startActivity(MyOilCardListActivity.class);
                break;
            case R.id.ll_income:// 运费收入
                startActivity(IncomeActivity.class);
                break;
            case R.id.rl_me_order:// 订单
                startActivity(OrderTranListActivity.class);
                break;
            case R.id.rl_me_message:// 消息
                startActivity(ListMsgActivity.class);
                break;
            case R.id.rl_me_driver_city://派驻城市
                startActivity(DriverCityActivity.class);
                break;
            case R.id.tv_myname:
                break;
            default:
                break;
        }
    }
    /**
     * Holds the request code chosen at construction and passes it with a successful reply to
     * handlerMsg(BaseResponse, int); a failed reply leaves the row's previous text in place.
     */
    class RequestCountCallBack implements CommCallBack<Map<String, Object>> {
        private int status;

        public RequestCountCallBack(int status) {
            this.status = status;

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onNext(Map<String, Object> map) {
            BaseResponse responseMessage = new BaseResponse(map);

            if (responseMessage.success) {
                handlerMsg(responseMessage, status);
            }
        }

        @Override
        public void onCompleted() {

        }
    }

    /**
     * On success the server's vehicle record replaces the cached user; on failure the header is
     * redrawn from whatever is cached.
     */
    private class ConnectServer implements CommCallBack<Map<String, Object>> {

        @Override
        public void onStart() {

        }

        @Override
        public void onNext(Map<String, Object> map) {
            BaseResponse responseMessage = new BaseResponse(map);

            if (responseMessage.success) {
                doCallMyMsg(responseMessage);
            } else {
                setMyMsg();
            }
        }

        @Override
        public void onCompleted() {

        }
    }

    /**
     * 找到数据后的操作
     *
     * @param responseMessage
     */
    private void doCallMyMsg(BaseResponse responseMessage) {
        // The server record is merged with local login fields before it is stored. setMobile is
        // called twice, and the second value (getMobile) overwrites the driver mobile set first.
        // setcDriver runs after the new record is stored and before setMyMsg reads getcDriver.
        UserInfo cuser = responseMessage.getObj(UserInfo.class);
        cuser.setMobile(myuser.getUserInfo().getDriver_mobile());
        cuser.setName(myuser.getUserInfo().getName());
        cuser.setPassword(myuser.getUserInfo().getPassword());
        cuser.setMobile(myuser.getUserInfo().getMobile());
        MyUserManager.getInstance(act).setUserInfo(cuser);
        myuser.setcDriver();//重新设置当前司机信息
        setMyMsg();
    }

    /**
     * Passes the data string of a successful income reply to handlerMsg(String); failures are
     * ignored.
     */
    class RequestCallback implements CommCallBack<Map<String, Object>> {
        @Override
        public void onStart() {

        }

        @Override
        public void onNext(Map<String, Object> map) {
            BaseResponse responseMessage = new BaseResponse(map);

            if (responseMessage.success) {
                handlerMsg(responseMessage.getData());
            }
        }

        @Override
        public void onCompleted() {

        }
    }


}
