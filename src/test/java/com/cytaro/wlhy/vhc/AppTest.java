/*
 * Robolectric tests of the screens against a MockWebServer. Each request is answered from answers
 * by its first path segment, with $status replaced by the request's status parameter, and the last
 * URL is kept in last. Before each test api.url is pointed at the server and a user with vhcId 1
 * and userId 1 is stored. Tests click through the UI, wait with await, and compare visible text
 * joined by spaces.
 */
package com.cytaro.wlhy.vhc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.cytaro.wlhy.vhc.common.util.GsonUtils;
import com.cytaro.wlhy.vhc.engine.MyUserManager;
import com.cytaro.wlhy.vhc.entity.UserInfo;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.gson.JsonParser;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.*;

/**
 * 接口应答取自 answers；已存用户 vhcId 1
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * As a rule the server starts before each test and shuts down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();
    /**
     * Keyed by endpoint name; a name with no entry gets the failure answer.
     */
    private final Map<String, String> answers = new HashMap<>();
    /**
     * Written on the server thread and read by tests only after await.
     */
    private HttpUrl last;

    @Before
    public void startServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                last = request.getRequestUrl();
                // For example, /listOrder?status=2 looks up "listOrder".
                String body = answers.get(last.pathSegments().get(0));
                // For example, with status=2 the body {orderNo:'D$status'} becomes D2. Without a
                // status parameter the text "null" is put in. A missing entry becomes a failure
                // with msg 失败.
                body = (body != null ? body : "{success:false,msg:'失败'}").replace("$status", "" + last.queryParameter("status"));
                // Re-parsing turns the lenient single-quoted test strings into strict JSON, so the
                // app's Gson sees standard JSON.
                return new MockResponse().setBody(JsonParser.parseString(body).toString());
            }
        });
        // Set before any screen builds its service, because HttpClient reads the property when a
        // service is built.
        System.setProperty("api.url", server.url("/").toString());
        login("{vhcId:1,userId:1}");
    }

    static void login(String user) {
        // The application context yields the same singleton the app uses.
        MyUserManager myuser = MyUserManager.getInstance(RuntimeEnvironment.getApplication());
        myuser.setUserInfo(GsonUtils.fromJson(user, UserInfo.class));
        // Refreshes cDriver, which the stored value alone does not change.
        myuser.setcDriver();
    }

    // 等应答到达并在主线程处理完
    static void await() throws InterruptedException {
        // Twenty rounds of 50 ms, about one second: sleeping lets the network threads finish, and
        // idling the main looper runs the callbacks they posted.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // 按 intent 打开它所指的页面，给出其内容
    private static ViewGroup open(Intent intent) throws Exception {
        // Loads the class the intent names and builds it with that intent, so extras such as
        // status reach getIntent.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        await();
        // android.R.id.content is the parent of whatever setContentView set.
        return (ViewGroup) screen.findViewById(android.R.id.content);
    }

    private static String shown(View view) {
        // Newlines become spaces, so each text ends with a space: "a\nb\n" becomes "a b ".
        return AppStart.shown(view).replace('\n', ' ');
    }

    private static String mePage(Activity home) throws Exception {
        // Opening the tab and then waiting lets the page's requests finish before its text is
        // read.
        home.findViewById(R.id.tab_me).performClick();
        await();
        return shown(home.findViewById(R.id.fl_content));
    }

    private static int badge(Activity home) {
        // The resource id the badge drawable was created from.
        return shadowOf(((ImageView) home.findViewById(R.id.iv_attestation)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Profile, income, counts and tip all come from the server answers, while the locally stored
     * name survives.
     */
    @Test
    public void mePageShowsProfileIncomeCountsAndOrderTip() throws Exception {
        login("{vhcId:1,userId:1,name:'本地'}");
        answers.put("getVhcInfo", "{success:true,data:{vhcId:1,userId:1,status:2,plate:'粤B1',mt_name:'车队',driver_name:'张三'}}");
        // 100.125 is expected on screen as 100.13元.
        answers.put("getVhcIncome", "{success:true,data:{paid:100.125,unpaid:0}}");
        // Two bank records and one oil card record are expected as the counts 2 and 1.
        answers.put("getAccountByVhc", "{success:true,data:[{},{}]}");
        answers.put("listOilCard", "{success:true,data:[{}]}");
        // One waiting order is expected to show the ● tip on the order row.
        answers.put("listOrder", "{success:true,data:[{}]}");
        // recreate() rebuilds the home screen from saved state; each text appearing only once
        // checks that no fragments are duplicated.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();
        assertEquals("张三 车队:粤B1 运费收入 100.13元 我的车辆 银行卡 2 油卡 1 订单 ● 消息 派驻城市 ", mePage(home));
        assertEquals(R.drawable.authentication, badge(home));
        // The vehicle info from the server does not replace the name stored locally.
        assertEquals("本地", MyUserManager.getInstance(home).getUserInfo().getName());
    }

    /**
     * With failed or empty answers, the page falls back to the stored user and shows a read error.
     */
    @Test
    public void mePageFailuresKeepTheStoredUser() throws Exception {
        login("{vhcId:1,userId:1,status:1,plate:'粤B2'}");
        // Success without data: the income row shows no amount.
        answers.put("getVhcIncome", "{success:true}");
        // An empty order list: no tip dot.
        answers.put("listOrder", "{success:true,data:[]}");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // getVhcInfo has no entry and so fails; the plate 粤B2 comes from the stored user and 无昵称
        // stands in for the missing name.
        assertEquals("无昵称 粤B2 运费收入 我的车辆 银行卡 油卡 订单 消息 派驻城市 ", mePage(home));
        // Stored status 1 is expected to give the unauthorized badge.
        assertEquals(R.drawable.unauthorized, badge(home));
        assertTrue(ShadowToast.showedToast("读取数据失败"));
    }

    /**
     * Each me-page entry opens its own list screen with the expected rows; a quick second click
     * starts nothing; logout leaves a logged-out page.
     */
    @Test
    public void mePageEntriesOpenTheirScreensOnceAndLogoutEndsTheSession() throws Exception {
        int[] ids = {R.id.rl_me_driver, R.id.rl_me_bank_card, R.id.rl_me_oil_card, R.id.ll_income, R.id.rl_me_order,
                R.id.rl_me_message, R.id.rl_me_driver_city};
        String[] names = {"getVhcInfo", "getAccountByVhc", "listOilCard", "getVhcIncome", "listOrder", "listMsg", "listDriverCity"};
        // 我的车辆带上 status 1
        String[] rows = {"api: getVhcInfo n: 1.0 1", "api: getAccountByVhc  n: 1.0 ", "", "api: getVhcIncome n: 1.0 ",
                "api: listOrder  n: 1.0 ", "暂无数据 ", "api: listDriverCity  n: 1.0 "};
        for (String name : names) {
            String record = "{api:'" + name + "',n:1}";
            // Names starting with getVhc get one object and the others a one-element list. For
            // example, object data gives "api: getVhcInfo n: 1.0 " and list data gives "api:
            // getAccountByVhc  n: 1.0 ".
            answers.put(name, "{success:true,data:" + (name.startsWith("getVhc") ? record : "[" + record + "]") + "}");
        }
        // A failure leaves the oil card screen empty ("") and shows the server msg as a toast.
        answers.put("listOilCard", "{success:false,msg:'车辆不存在'}");
        // An empty list shows the placeholder 暂无数据.
        answers.put("listMsg", "{success:true,data:[]}");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        mePage(home);
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each click is checked
            // once. For the vehicle screen, the status it sent is appended to the text.
            assertEquals(rows[i], shown(open(shadowOf(home).getNextStartedActivity())) + (i == 0 ? last.queryParameter("status") : ""));
        }
        assertTrue(ShadowToast.showedToast("车辆不存在"));
        home.findViewById(R.id.iv_go_set).performClick();
        // This click comes right after the settings click, and the assertion below expects it to
        // start nothing.
        home.findViewById(R.id.rl_me_driver).performClick();
        ViewGroup setting = open(shadowOf(home).getNextStartedActivity());
        assertNull(shadowOf(home).getNextStartedActivity());
        // 退出登录后回到我的页面
        setting.getChildAt(0).performClick();
        // Stopping and restarting the home screen makes its me page load again after logout.
        controller.pause().stop().start().resume();
        await();
        // Expected after logout: 请登录, zero amounts and zero counts.
        assertEquals("请登录 运费收入 0.0元 我的车辆 银行卡 0 油卡 0 订单 ● 消息 派驻城市 ", shown(home.findViewById(R.id.fl_content)));
    }

    /**
     * Order tabs list orders of their own status, tabs and pager follow each other, search is
     * hidden on the failed tab, and search sends the current status and keyword.
     */
    @Test
    public void orderPagesListTheirStatusAndTabsPagerAndSearchMoveTogether() throws Exception {
        // $status is filled in per request, so each page shows D followed by its own status.
        answers.put("listOrder", "{success:true,data:[{orderNo:'D$status'}]}");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        await();
        // 四个订单页各列出自己状态的订单
        assertEquals("orderNo: D0 orderNo: D1 orderNo: D2 orderNo: D3 ", shown(home.findViewById(R.id.pager)));
        SegmentTabLayout tabs = (SegmentTabLayout) home.findViewById(R.id.tabLayout);
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        View search = home.findViewById(R.id.ll_search);
        search.performClick();
        // Search opened from the first page carries status 0.
        assertEquals(0, shadowOf(home).getNextStartedActivity().getIntExtra("status", -1));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        // On the fourth tab the search entry is expected to be hidden.
        assertEquals(View.GONE, search.getVisibility());
        pager.setCurrentItem(2);
        // Moving the pager is expected to move the tab selection too.
        assertEquals(2, tabs.getCurrentTab());
        // 600 ms is longer than ClickUtils' 500 ms interval, so the next search click is not
        // refused as a fast repeat.
        Thread.sleep(600);
        search.performClick();
        // Child 0 of the content view is the base class's vertical layout.
        ViewGroup research = (ViewGroup) open(shadowOf(home).getNextStartedActivity()).getChildAt(0);
        ((EditText) research.getChildAt(0)).setText("佛山");
        research.getChildAt(1).performClick();
        await();
        // Status 2 comes from the pager page where search was opened.
        assertEquals("2 佛山", last.queryParameter("status") + " " + last.queryParameter("keyword"));
        // Shows the keyword, the button label, and the single record for status 2.
        assertEquals("佛山 搜索 orderNo: D2 ", shown(research));
    }
}
