/*
 * Shows one section's points-mall goods and keeps a local cart. loadData sends a page request, and
 * IntegralHotPresenter.MallGoodsSubscriber passes the result to showMallGoods, which replaces or
 * appends rows according to refreshType, so refreshType must be set before each loadData call.
 * Item taps update the shared cart state (selectedGoods, cartCommodities and totalIntegral).
 * onResume, the event handlers and the binding's pay button also read or reset that state.
 * EventBus events arrive only between onStart and onStop.
 */
package com.tortezo.gas.ui.commodity.hot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortezo.baselib.base.app.BaseApplication;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.MallCartGoodAdapter;
import com.tortezo.gas.adapter.MallGoodAdapter;
import com.tortezo.gas.api.IntergalMallHttpApi;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.Commdity;
import com.tortezo.gas.bean.data.IntegralBackData;
import com.tortezo.gas.bean.data.IntegralHotRefreshData;
import com.tortezo.gas.bean.data.IntegralMallGoodsData;
import com.tortezo.gas.bean.data.MessageEvent;
import com.tortezo.gas.bean.param.IntegralMallGoodsParam;
import com.tortezo.gas.utils.ConfigUtil;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Points-mall hot goods page. It shows goods in a two-column grid and keeps a local cart of picked
 * goods with a running integral total. It loads its first page when it starts, and reloads on
 * pull-down, at the end of the list, and on section-change events.
 */
public class IntegralHotFragment
        extends BaseWrapFragment
        implements
            IntegralHotContract.View ,
            BaseQuickAdapter.RequestLoadMoreListener  ,
            BaseQuickAdapter.OnItemChildClickListener,
            SwipeRefreshLayout.OnRefreshListener

{

    @BindView(R.id.goods_recyle)
    public RecyclerView mGoodRecyler;
    @BindView(R.id.srl_station)
    public SwipeRefreshLayout srl_station;
    @BindView(R.id.tv_integ)
    public TextView tv_integ;
    @BindView(R.id.iv_shop)
    public ImageView iv_shop;
    @BindView(R.id.rv_cart_list)
    public RecyclerView rvCartList;
    @BindView(R.id.linear_cart)
    public LinearLayout linearCart;

    public MallGoodAdapter goodAdapter;
    public MallCartGoodAdapter cartAdapter;
    /**
     * Section whose goods are requested; set from the arguments, then replaced by section-change
     * events.
     */
    public int sectionId;
    /**
     * Set before each loadData call; showMallGoods uses it to choose between replacing and
     * appending the list.
     */
    public Constant.RefreshType refreshType;
    public Unbinder unbinder;
    /**
     * Page number for the next request; loadData sends the current value and then advances it, so
     * the first call asks for page 0 and a following load-more asks for page 1.
     */
    public int pageNum = 0;
    /**
     * Running sum over cart lines of exchangeNum times commodityIntegral, updated by taps; e.g.
     * two taps on a 50-point item give 100.
     */
    public int totalIntegral = 0;
    /**
     * One entry per unit picked, so a commodity can appear several times; the pay button only
     * checks that it is non-empty.
     */
    public List<Commdity> selectedGoods = new ArrayList<>();
    /**
     * One line per commodity id, whose exchangeNum counts its units; this is the list serialized
     * for the exchange page.
     */
    public List<Commdity> cartCommodities = new ArrayList<>();
    /**
     * Set on the first resume and then gates the page start and end tracking calls.
     */
    public boolean isTracking;
    public boolean firstResume=true;
    /**
     * Points value sent with each request and compared with the total at pay time; 0 makes the pay
     * button fall back to the stored stationIntegral.
     */
    public int integral;







    @Override
    public void onLoadMoreRequested() {
        // Append mode; pageNum is not reset, so the request follows the last page asked for.
        refreshType = Constant.RefreshType.PULL_UP_LOAD;
        loadData();
    }

    @Override
    public void onRefresh() {
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        // The refresh spinner is stopped at once, so the reload runs without it.
        srl_station.setRefreshing(false);
        // Restarting at page 0 together with PULL_DOWN_REFRESH makes showMallGoods replace the
        // list.
        pageNum =0;
        loadData();
    }

    @Override
    public BasePresenter createPresenter() {
        return new IntegralHotPresenter();
    }

    // Requests the next page of goods; the result is delivered to showMallGoods.
    public final void loadData() {
        IntegralMallGoodsParam param =new IntegralMallGoodsParam();
        param.setPageNum(pageNum++);
        param.setPageSize(10);
        param.setSectionId(sectionId);
        param.setIntegral(integral);
        // mPresenter comes from createPresenter, and its view is cast to IntegralHotContract.View.
        // The subscription is bound to that view's lifecycle and delivers through
        // MallGoodsSubscriber with showLoading false.
        IntegralHotPresenter presenter = (IntegralHotPresenter) mPresenter;
        RetrofitFactory.getHttpApi(IntergalMallHttpApi.class).getIntegralMallGoodsList(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((IntegralHotContract.View) presenter.view).bindToLifecycle())
                .subscribe(new IntegralHotPresenter.MallGoodsSubscriber(presenter, presenter.view, false));
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The returned unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, contentView);

        goodAdapter = new MallGoodAdapter(R.layout.item_integral_goods);

        // Goods are laid out in two columns.
        mGoodRecyler.setLayoutManager(new GridLayoutManager(getActivity(),2));
        mGoodRecyler.setAdapter(goodAdapter);
        mGoodRecyler.getItemAnimator().setChangeDuration(0L);
        mGoodRecyler.setItemAnimator(null);
        // Both adapters send child clicks to onItemChildClick, which tells them apart by adapter
        // identity.
        goodAdapter.setOnItemChildClickListener(this);

        goodAdapter.openAnimationEnable = false;


        cartAdapter=new MallCartGoodAdapter(R.layout.item_shopping_cart);
        cartAdapter.openAnimationEnable = false;
        cartAdapter.setOnItemChildClickListener(this);
        rvCartList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCartList.setAdapter(cartAdapter);






        srl_station.setColorSchemeResources(R.color.colorPrimary);
        srl_station.setOnRefreshListener(this);


    }
    @Override
    public void initData(@Nullable Bundle arguments) {
        // Expects a non-null arguments bundle; a missing sectionId gives 0.
        sectionId= arguments.getInt("sectionId",0);
        // The first page of that station's goods.
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        loadData();

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Registration is also dropped in onStop, so this only matters if the fragment is
        // destroyed while still registered.
        EventBus.getDefault().unregister(this);
    }



    @Subscribe(sticky = false,threadMode = ThreadMode.MAIN)
    public void IntegralBackSuccess(IntegralBackData data) {


    }


    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN_ORDERED)
    public void onEventMainThread(IntegralHotRefreshData message){

        cartAdapter.setNewData(new ArrayList<>());
        linearCart.setVisibility(View.GONE);
        cartCommodities = new ArrayList<>();
        selectedGoods = new ArrayList<>();
        totalIntegral=0;
        iv_shop.setImageResource(R.drawable.icon_shop_car_default);
        tv_integ.setText(getString(R.string.comm_total_integ, totalIntegral + ""));
        if (message != null) {
            sectionId = message.getSectionId();
            pageNum=0;
            integral=0;
            refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
            srl_station.setRefreshing(false);

            loadData();
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(MessageEvent message){
        // An event for the current section is ignored, so repeated events don't reload. A new
        // section takes the event's integral and reloads page 0, keeping the cart.
        if(message.getMessage()!=sectionId){
            sectionId= message.getMessage();
            integral=message.getIntegral();
            pageNum=0;
            refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
            loadData();
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        // Ends the page tracking started in onResume.
        if (isTracking){
            UMengUtils.trackPageEnd(IntegralHotFragment.class);
        }
    }

    /**
     * The first resume only starts tracking. Later resumes also recompute the total from the cart
     * lines and refresh the shown total and cart icon, leaving selectedGoods and cartCommodities
     * as they are.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstResume){
            isTracking= true;
            firstResume = false;
            UMengUtils.trackPageStart(IntegralHotFragment.class);

            return;
        }
        if (isTracking){
            UMengUtils.trackPageStart(IntegralHotFragment.class);
        }
        totalIntegral=0;
        for (Commdity c : cartCommodities) {
            totalIntegral = totalIntegral + c.getExchangeNum() * c.getCommodityIntegral();
        }
        tv_integ.setText(getString(R.string.comm_total_integ, String.valueOf(totalIntegral)));
        iv_shop.setImageResource(cartCommodities.isEmpty() ? R.drawable.icon_shop_car_default : R.drawable.icon_shop_car_primary);
    }
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMallGoods(IntegralMallGoodsData mallGoodsData) {

        // Goods with no inventory are dropped before display.
            List<IntegralMallGoodsData.MallGoods> mallGoods = new ArrayList<>();
            // Goods with zero inventory are filtered into a new list, leaving the response list
            // unchanged.
            for (IntegralMallGoodsData.MallGoods mallGoodse: mallGoodsData.getList()) {
                if(mallGoodse.getInventory()>0){
                    mallGoods.add(mallGoodse);
                }
            }
            if (refreshType == Constant.RefreshType.PULL_DOWN_REFRESH) {

                goodAdapter.setNewData(mallGoods);

            } else if (refreshType == Constant.RefreshType.PULL_UP_LOAD) {
                // End-of-list is judged on the unfiltered page. A page made only of sold-out goods
                // appends nothing but still allows another load.
                if (mallGoodsData.getList().isEmpty()) {
                    goodAdapter.loadMoreEnd();
                } else {
                    // Copies the current rows and appends the new ones, then hands the adapter the
                    // combined list.
                    List<IntegralMallGoodsData.MallGoods> allGoods = new ArrayList<>(goodAdapter.getData());
                    allGoods.addAll(mallGoods);
                    goodAdapter.setNewData(allGoods);
                    goodAdapter.loadMoreComplete();
                }
            }


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            if (adapter == goodAdapter) {

                IntegralMallGoodsData.MallGoods goods = (IntegralMallGoodsData.MallGoods) adapter.getData().get(position);
                if (goods == null) {
                    ToastUtils.showShort(com.tortezo.gas.R.string.system_err);
                    return;
                }
                ConfigUtil configUtil = ConfigUtil.instance;
                // A stored integral_list_clear flag of 1 empties selectedGoods before this pick
                // and is then written back as 0; cartCommodities and totalIntegral are not reset
                // here.
                if(BaseApplication.spUtils.getInt("integral_list_clear")==1){
                    selectedGoods = new ArrayList<>();
                    configUtil.saveIntegralListClear(0);
                }

                // The total grows by one unit's points before the cart is merged.
                totalIntegral = totalIntegral + goods.getCommodityIntegral();
                tv_integ.setText(getString(R.string.comm_total_integ, String.valueOf(totalIntegral)));
                iv_shop.setImageResource(R.drawable.icon_shop_car_primary);
                Commdity commdity = new Commdity();
                commdity.setExchangeNum(1);
                commdity.setCommodityId(goods.getId());
                commdity.setGoodsName(goods.getGoodsName());
                commdity.setCommodityIntegral(goods.getCommodityIntegral());
                selectedGoods.add(commdity);
                // list aliases cartCommodities, so the merge below changes the cart in place.
                List<Commdity> list = cartCommodities;
                List<Commdity> temlists = new ArrayList<>();
                int temlistsize = list.size();
                if(temlistsize>0){
                    // A line with a matching commodityId gets one more unit and the loop stops;
                    // reaching the last line with no match appends the new line. The bound is read
                    // before the loop, so the appended line isn't revisited. E.g. cart [A×1], tap
                    // B gives [A×1, B×1], then tap A gives [A×2, B×1].
                    for (int i = 0; i < temlistsize; i++) {
                        Commdity listgoods = list.get(i);
                        if (listgoods.getCommodityId() == commdity.getCommodityId()) {
                            list.get(i).setExchangeNum(listgoods.getExchangeNum()+1);
                            break;
                        }
                        if (i == temlistsize - 1) {
                            list.add(commdity);

                        }
                    }
                }else {
                    list.add(commdity);

                }
                cartCommodities=list;
                cartAdapter.setNewData(list);
                //只剩一个商品
                if(goods.getInventory()==1){
                    // Taking the last unit reloads page 0 in replace mode with integral reset to
                    // 0.
                    pageNum =0;
                    integral=0;
                    refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
                    srl_station.setRefreshing(false);
                    loadData();
                }
        } else if (adapter == cartAdapter) {
            // Minus and plus buttons on a cart row change that line by one unit.
            switch (view.getId()) {
                case R.id.tv_minus_reduce:


                    updateCartItem(position, -1);

                    break;
                case R.id.tv_adds_increase:
                    updateCartItem(position, 1);

                    break;
            }


        }
    }

    /**
     * Changes the cart line at position by type (+1 or -1), updating that row's count and points
     * text directly, the total and selectedGoods. findViewByPosition returns null for a row that
     * isn't laid out. The resulting exception is caught before any state changes. Any exception
     * thrown later is caught too, after some fields may already be changed.
     */
    public final void updateCartItem(int position, int type) {
        try {
            TextView tvCartNum;
            TextView tvIntegral;
            tvCartNum=rvCartList.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_cart_num);
            tvIntegral=rvCartList.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_cart_integral);


            List<Commdity> list = new ArrayList<>();
            // list and selectlist alias cartCommodities and selectedGoods, so the changes below
            // act on the fields themselves.
            list = cartCommodities;
            Commdity listgoods = list.get(position);
            List<Commdity> selectlist = new ArrayList<>();
            selectlist = selectedGoods;

            if (type == 1) {

                list.get(position).setExchangeNum(listgoods.getExchangeNum() + 1);
                tvCartNum.setText(listgoods.getExchangeNum() + "");
                tvIntegral.setText("" + cartCommodities.get(position).getExchangeNum()*cartCommodities.get(position).getCommodityIntegral() + "积分");
                cartCommodities = list;
                totalIntegral = totalIntegral + listgoods.getCommodityIntegral();

                tv_integ.setText(getString(R.string.comm_total_integ, totalIntegral + ""));
                // Adds another reference to the first selected entry with the same id, keeping one
                // entry per unit. The break ends the loop right after the add, so the growing list
                // isn't iterated further.
                for (Commdity goods : selectlist
                ) {
                    if (goods.getCommodityId() == listgoods.getCommodityId()) {
                        selectedGoods.add(goods);
                        break;


                    }

                }

            }
            if (type == -1) {

                // Removes the first selected entry with the same id.
                int size = selectlist.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        if (selectlist.get(i).getCommodityId() == listgoods.getCommodityId()) {
                            selectedGoods.remove(i);
                            break;
                        }
                    }
                }
                // Last unit: the line is removed and the adapter rebuilt. If the cart is then
                // empty, the total is forced to 0 and the icon reset. E.g. A×1 at 50 points with a
                // total of 50 leaves an empty cart and a total of 0.
                if (listgoods.getExchangeNum() == 1) {
                    tvCartNum.setText("0");
                    tvIntegral.setText( "0" + "积分");
                    totalIntegral = totalIntegral - listgoods.getCommodityIntegral();
                    list.remove(position);
                    cartCommodities = list;
                    cartAdapter.setNewData(list);
                    if(list.size()==0){
                        iv_shop.setImageResource(R.drawable.icon_shop_car_default);
                        totalIntegral = 0;
                        tv_integ.setText(getString(R.string.comm_total_integ,  totalIntegral + ""));
                    }


                } else {
                    // Otherwise one unit is taken off; e.g. A×2 at 50 with a total of 100 becomes
                    // A×1 with a total of 50.
                    list.get(position).setExchangeNum(listgoods.getExchangeNum() - 1);
                    totalIntegral = totalIntegral - listgoods.getCommodityIntegral();
                    tvCartNum.setText(list.get(position).getExchangeNum() + "");
                    tvIntegral.setText(cartCommodities.get(position).getExchangeNum()*cartCommodities.get(position).getCommodityIntegral() + "积分");

                }
                tv_integ.setText(getString(R.string.comm_total_integ,totalIntegral + ""));
            }
        }catch (Exception e){


        }

    }



}
