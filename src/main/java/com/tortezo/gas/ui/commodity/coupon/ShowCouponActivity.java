/*
 * Shows a two-column, paged grid of point-exchange coupons for one station section and keeps a
 * cart of the coupons the user picks. Every grid change follows the same path: a handler sets
 * refreshType and, for a fresh list, sets pageNum to 0. loadCoupons then sends the request, and
 * showCoupons, the View callback, either replaces or extends the grid according to refreshType.
 * The cart lives in two lists kept side by side: cartList holds one entry per commodity with its
 * count, and cartCommodities holds one entry per unit, while totalIntegral tracks their point sum.
 * Picking a station from the search list fetches that station's balance, which becomes integral
 * and restarts the list.
 */
package com.tortezo.gas.ui.commodity.coupon;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.MallCartGoodAdapter;
import com.tortezo.gas.adapter.MallCouponAdapter;
import com.tortezo.gas.adapter.SearchStationAdapter;
import com.tortezo.gas.api.IntergalMallHttpApi;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.Commdity;
import com.tortezo.gas.bean.data.IntegralMallGoodsData;
import com.tortezo.gas.bean.data.StationIntegralData;
import com.tortezo.gas.bean.param.IntegralMallCouponParam;
import com.tortezo.gas.bean.param.StationIntegralParam;
import com.tortezo.gas.bean.param.StationParam;
import com.tortezo.gas.bean.recycler.SearchStationBean;
import com.tortezo.gas.utils.OptionSearch;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示优惠券页面
 */
public class ShowCouponActivity extends BaseWrapActivity implements ShowCouponContract.View, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, OptionSearch.IFinishListener {
    public MallCouponAdapter couponAdapter;
    public MallCartGoodAdapter cartGoodAdapter;
    public SearchStationAdapter searchStationAdapter;
    /**
     * showCoupons reads this when a response arrives, so it must be set before each loadCoupons
     * call: PULL_DOWN_REFRESH replaces the grid and PULL_UP_LOAD appends to it.
     */
    public Constant.RefreshType refreshType;
    public String sectionName;
    public int sectionId;
    /**
     * Point balance sent with the coupon query and checked against totalIntegral by the pay
     * button. It starts from the "integral" extra (0 if absent) and is replaced by the station
     * unit in onStationIntegralLoaded.
     */
    public int integral;
    /**
     * Number of the last coupon page requested. loadCoupons increments it and then sends it, so
     * every reload from the top sets it back to 0 first (the server counts pages from 1).
     */
    public int pageNum = 0;
    /**
     * Points for everything in the cart. The click handlers adjust it step by step, and onResume
     * rebuilds it from cartList.
     */
    public int totalIntegral;
    /**
     * Raw station unit from the last balance response, kept before it is truncated into integral.
     */
    public double stationUnit;
    /**
     * Sent as the enough-exchange filter: 1 while the look checkbox is checked, 0 otherwise.
     */
    public int lookFlag;
    /**
     * One entry per unit added, so three taps on the same coupon give three entries. Its size
     * decides whether the cart panel may open and whether paying is allowed.
     */
    public List<Commdity> cartCommodities = new ArrayList<>();
    /**
     * One entry per distinct commodity, with its count held in exchangeNum. This is the list the
     * cart adapter shows and the one serialized at pay time.
     */
    public List<Commdity> cartList = new ArrayList<>();
    /**
     * Sort order sent with each coupon query; the sort tap handler keeps it in step with
     * sortAscending.
     */
    public String sortType = "asc";
    public boolean sortAscending = true;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_coupon_list)
    public RecyclerView rvCouponList;
    @BindView(R.id.rv_cart_list)
    public RecyclerView rvCartList;
    @BindView(R.id.srl_order)
    public SwipeRefreshLayout srl_order;
    @BindView(R.id.tv_integ)
    public TextView tv_integ;
    @BindView(R.id.linear_cart)
    public LinearLayout linearCart;
    @BindView(R.id.edt_station_name)
    public EditText edt_station_name;
    @BindView(R.id.rv_search_result)
    public RecyclerView rv_search_result;
    @BindView(R.id.cb_look)
    public CheckBox cb_look;
    @BindView(R.id.iv_up_sort)
    public ImageView iv_up_sort;
    @BindView(R.id.iv_down_sort)
    public ImageView iv_down_sort;
    @BindView(R.id.iv_shop)
    public ImageView iv_shop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_coupon;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ShowCouponPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        UMengUtils.trackPageEnd(ShowCouponActivity.class);
        // These page-end and pause calls pair with the page-start and resume calls in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every time the page becomes visible, the shown total and the cart icon are rebuilt from the cart.
        // The cart lists themselves are not touched here.
        totalIntegral = 0;
        // Example: entries of 2 × 50 and 1 × 30 give 130. An empty cart gives 0 and the default
        // cart icon.
        for (Commdity c : cartList)
            totalIntegral += c.getExchangeNum() * c.getCommodityIntegral();
        tv_integ.setText(getString(R.string.comm_total_integ, String.valueOf(totalIntegral)));
        iv_shop.setImageResource(cartList.isEmpty() ? R.drawable.icon_shop_car_default : R.drawable.icon_shop_car_primary);
        UMengUtils.trackPageStart(ShowCouponActivity.class);
        MobclickAgent.onResume(this);
    }

    @Override
    public void initView() {
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // Missing extras leave sectionId and integral at 0 and sectionName null, in which case the
        // search box shows no hint.
        sectionId = intent.getIntExtra("sectionId", 0);
        integral = intent.getIntExtra("integral", 0);
        sectionName = intent.getStringExtra("sectionName");

        tv_integ.setText(getString(R.string.comm_total_integ, String.valueOf(totalIntegral)));

        edt_station_name.setHint(sectionName);
        couponAdapter = new MallCouponAdapter(R.layout.item_integral_coupon);
        // The adapter calls onLoadMoreRequested when the grid is scrolled to its end.
        couponAdapter.setOnLoadMoreListener(this, rvCouponList);
        rvCouponList.setLayoutManager(new GridLayoutManager(this, 2));
        rvCouponList.setAdapter(couponAdapter);
        couponAdapter.setOnItemChildClickListener(this);


        searchStationAdapter = new SearchStationAdapter(R.layout.item_search_station);
        rv_search_result.setLayoutManager(new LinearLayoutManager(this));
        rv_search_result.setAdapter(searchStationAdapter);
        // The station list, the coupon grid and the cart list all send child clicks to
        // onItemChildClick, which tells the adapters apart.
        searchStationAdapter.setOnItemChildClickListener(this);
        cartGoodAdapter = new MallCartGoodAdapter(R.layout.item_shopping_cart);
        cartGoodAdapter.openAnimationEnable = false;
        cartGoodAdapter.setOnItemChildClickListener(this);
        rvCartList.setLayoutManager(new LinearLayoutManager(this));
        rvCartList.setAdapter(cartGoodAdapter);
        srl_order.setColorSchemeResources(R.color.colorPrimary);
        srl_order.setOnRefreshListener(this);

        edt_station_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit shows the result list again and asks for page 1 of up to 10 stations
                // for the trimmed text, even when the box is empty. The presenter's answer comes
                // back through showSearchStations.
                rv_search_result.setVisibility(View.VISIBLE);
                // This local shadows the field, so typing never changes sectionName; only picking
                // a station from the list does.
                String sectionName = s.toString().trim();
                StationParam stationParam = new StationParam();
                stationParam.setSectionName(sectionName);
                stationParam.setPageNum(1);
                stationParam.setPageSize(10);
                ((ShowCouponPresenter) presenter).loadStations(stationParam);
            }
        });
        // The first load fills the grid with page 1.
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        loadCoupons();
        cb_look.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling restarts the list from page 1 rather than appending.
                if (isChecked)
                    lookFlag = 1;
                else
                    lookFlag = 0;
                refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
                pageNum = 0;
                loadCoupons();
            }
        });


    }

    @Override
    public void onLoadMoreRequested() {
        // loadCoupons increments pageNum before each request, so this asks for the page after the
        // last one.
        refreshType = Constant.RefreshType.PULL_UP_LOAD;
        loadCoupons();
    }

    @Override
    public void onRefresh() {
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        // The spinner is stopped before the request is sent, so it is not shown while this reload
        // runs.
        srl_order.setRefreshing(false);
        pageNum = 0;
        loadCoupons();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The branches test which adapter raised the click, and each handles its own rows.
        if (adapter instanceof SearchStationAdapter) {
            SearchStationBean bean = (SearchStationBean) adapter.getData().get(position);
            if (bean == null) {
                ToastUtils.showShort(R.string.system_err);
                return;
            }
            // setText fires the text watcher, which shows the result list again and starts a new
            // search. That is why the list is hidden only after this line.
            edt_station_name.setText(bean.keyword);
            rv_search_result.setVisibility(View.GONE);
            // The chosen row's distance field is used as the section id, and that id is sent as
            // the occurOuCode of the balance request.
            sectionId = bean.distance;
            sectionName = bean.keyword;
            StationIntegralParam stationIntegralParam = new StationIntegralParam();
            stationIntegralParam.setOccurOuCode(sectionId);
            // The response goes to the presenter's StationIntegralSubscriber, and the request is
            // tied to the page's life by bindToLife.
            RetrofitFactory.getHttpApi(IntergalMallHttpApi.class).getStarAccountInfo(stationIntegralParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLife())
                    .subscribe(new ShowCouponPresenter.StationIntegralSubscriber((ShowCouponPresenter) presenter, this, false));
        } else if (adapter == couponAdapter) {
            IntegralMallGoodsData.MallGoods mallGoods = (IntegralMallGoodsData.MallGoods) adapter.getData().get(position);
            if (mallGoods == null) {
                ToastUtils.showShort(R.string.system_err);
                return;
            }
            // One tap adds one unit: the total grows by the coupon's points (for example 200 + 50
            // = 250), and the cart icon switches to its active image.
            totalIntegral += mallGoods.getCommodityIntegral();
            tv_integ.setText(getString(R.string.comm_total_integ, String.valueOf(totalIntegral)));
            iv_shop.setImageResource(R.drawable.icon_shop_car_primary);

            Commdity commdity = new Commdity();
            commdity.setExchangeNum(1);
            commdity.setCommodityId(mallGoods.getId());
            commdity.setGoodsName(mallGoods.getGoodsName());
            commdity.setCommodityIntegral(mallGoods.getCommodityIntegral());
            // cartCommodities gets one new entry per tap, even for a coupon already in the cart.
            cartCommodities.add(commdity);

            List<Commdity> cartData = cartList;
            List<Commdity> updateCart = new ArrayList<>();
            int cartSize = cartData.size();
            // The loop raises the count of the matching commodity and stops. If it reaches the
            // last entry with no match, it appends the new one. Example: with a cart of [A×2],
            // tapping B appends B×1, and tapping A then makes A×3.
            if (cartSize > 0) {
                for (int i = 0; i < cartSize; i++) {
                    Commdity commodity = cartData.get(i);
                    if (commodity.getCommodityId() == commdity.getCommodityId()) {
                        cartData.get(i).setExchangeNum(commodity.getExchangeNum() + 1);
                        break;
                    }
                    if (i == cartSize - 1) {
                        cartData.add(commdity);
                    }
                }
            } else {
                cartData.add(commdity);
            }
            cartList = cartData;
            cartGoodAdapter.setNewData(cartList);
            // Inventory 1 means the unit just taken may have been the last one. The grid is
            // therefore reloaded from page 1 with the spinner shown, and showCoupons drops items
            // whose inventory is 0.
            if (mallGoods.getInventory() == 1) {
                pageNum = 0;
                stationUnit = 0;
                refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
                srl_order.setRefreshing(true);
                loadCoupons();
            }
        } else if (adapter == cartGoodAdapter) {
            // Only the plus and minus controls of a cart row change it; taps on other child views
            // are ignored.
            switch (view.getId()) {
                case R.id.tv_adds_increase:
                    updateCartItem(position, 1);
                    break;
                case R.id.tv_minus_reduce:
                    updateCartItem(position, -1);
                    break;
            }
        }


    }


    /**
     * Requests one page of 10 coupons for the current section, balance and sort order. Each call
     * consumes the current pageNum: with pageNum 0 it asks for page 1 and leaves pageNum at 1.
     */
    public final void loadCoupons() {
        IntegralMallCouponParam couponListParam = new IntegralMallCouponParam();
        // The pre-increment means that after pages 1 and 2 have loaded, the next load-more sends
        // 3.
        couponListParam.setPageNum(++pageNum);
        couponListParam.setPageSize(10);
        couponListParam.setSectionId(sectionId);
        couponListParam.setIntegral(integral);
        couponListParam.setSortType(sortType);
        couponListParam.setEnoughExchange(lookFlag);
        // The response reaches the presenter's CouponListSubscriber, and the request is bound to
        // the page's life.
        RetrofitFactory.getHttpApi(IntergalMallHttpApi.class).getIntegralMallCouponList(couponListParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLife())
                .subscribe(new ShowCouponPresenter.CouponListSubscriber((ShowCouponPresenter) presenter, this, false));
    }

    @Override
    public void showCoupons(IntegralMallGoodsData mallCoupons) {
        // Coupons with inventory 0 or less are dropped before display, so a page of 10 can show
        // fewer items.
        List<IntegralMallGoodsData.MallGoods> laterData = new ArrayList<>();
        if (mallCoupons.getList().size() > 0) {
            for (IntegralMallGoodsData.MallGoods g : mallCoupons.getList()) {
                if (g.getInventory() > 0)
                    laterData.add(g);
            }
        }

        // Any other refreshType value leaves the grid unchanged.
        if (refreshType == Constant.RefreshType.PULL_DOWN_REFRESH) {
            couponAdapter.setNewData(laterData);
            srl_order.setRefreshing(false);
        } else if (refreshType == Constant.RefreshType.PULL_UP_LOAD) {
            // An empty filtered page ends loading more, including a page whose items all have
            // inventory 0.
            if (laterData.isEmpty()) {
                couponAdapter.loadMoreEnd();
            } else {
                couponAdapter.addData(laterData);
                couponAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showSearchStations(List<SearchStationBean> stationBeans) {
        searchStationAdapter.setNewData(stationBeans);
    }

    /**
     * Adds (type 1) or removes (type -1) one unit of the cart row at position, updating that row's
     * count and point text in place along with totalIntegral and cartCommodities. Any other type
     * only looks up the views. Example: a 40-point item at count 2 goes to 3, shows "120积分", and
     * the total rises by 40.
     */
    public final void updateCartItem(int position, int type) {
        try {
            // The row views are read straight from the layout manager. When that row is not laid
            // out this throws, and the catch below ends the method before anything has changed.
            TextView tvCartCnt = rvCartList.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_cart_num);
            TextView tvCartIntegral = rvCartList.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_cart_integral);
            List<Commdity> cartInfo = new ArrayList<>();
            List<Commdity> cartData = cartList;
            Commdity commdity = cartData.get(position);
            List<Commdity> updateCart = new ArrayList<>();
            List<Commdity> cartCommoditiesTemp = cartCommodities;
            if (type == 1) {
                cartList.get(position).setExchangeNum(commdity.getExchangeNum() + 1);
                tvCartCnt.setText("" + cartList.get(position).getExchangeNum());
                tvCartIntegral.setText((cartList.get(position).getExchangeNum() * cartList.get(position).getCommodityIntegral()) + "积分");
                cartList = cartData;
                totalIntegral += commdity.getCommodityIntegral();
                tv_integ.setText(getString(R.string.comm_total_integ, "" + totalIntegral));
                // Appends the first existing unit entry with the same id once more, so
                // cartCommodities grows by one per plus tap.
                for (Commdity commodityTemp : cartCommoditiesTemp)
                    if (commodityTemp.getCommodityId() == commdity.getCommodityId()) {
                        cartCommodities.add(commodityTemp);
                        break;
                    }

            } else if (type == -1) {
                // A minus tap removes the first unit entry for this commodity from
                // cartCommodities.
                int size = cartCommoditiesTemp.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        if (cartCommoditiesTemp.get(i).getCommodityId() == commdity.getCommodityId()) {
                            cartCommodities.remove(i);
                            break;
                        }
                    }
                }
                // At count 1 the row is removed from cartList and the adapter is reset. A cart
                // emptied this way also sets the total to 0 and returns the icon to its default
                // image.
                if (commdity.getExchangeNum() == 1) {
                    tvCartCnt.setText("0");
                    tvCartIntegral.setText("0积分");
                    totalIntegral -= commdity.getCommodityIntegral();
                    cartData.remove(position);

                    updateCart = cartData;
                    cartList = updateCart;
                    cartGoodAdapter.setNewData(cartData);
                    if (cartData.size() == 0) {
                        iv_shop.setImageResource(R.drawable.icon_shop_car_default);
                        totalIntegral = 0;
                        tv_integ.setText(getString(R.string.comm_total_integ, "" + totalIntegral));
                    }
                } else {
                    // Example: a 40-point item at count 3 becomes 2, the total drops by 40, and
                    // the row shows "80积分".
                    cartList.get(position).setExchangeNum(commdity.getExchangeNum() - 1);
                    totalIntegral -= commdity.getCommodityIntegral();
                }
                tv_integ.setText(getString(R.string.comm_total_integ, "" + totalIntegral));
                tvCartCnt.setText("" + cartList.get(position).getExchangeNum());
                tvCartIntegral.setText((cartList.get(position).getExchangeNum() * cartList.get(position).getCommodityIntegral()) + "积分");
            }
        } catch (Exception e) {
            // the item view may be off screen or the removed item was the last one
        }

    }

    @Override
    public void onStationIntegralLoaded(StationIntegralData data) {
        // The station balance becomes the page's integral, truncated toward zero: a unit of 120.9
        // gives 120. The list then reloads from page 1 for the new balance.
        stationUnit = data.getData().getUnit();
        integral = (int) stationUnit;
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        srl_order.setRefreshing(false);
        pageNum = 0;
        loadCoupons();
    }

}
