/*
 * Commodity mall screen for one section. It pages a grid of commodities from the presenter and
 * lets the user tap items into a cart and change cart counts. The user can also filter, sort,
 * switch section through a station search and pass the cart to the exchange screen. Every list
 * request goes through loadCommList, and refreshType decides whether showCommList replaces or
 * appends the grid. The cart is kept twice: cartCommodities holds one entry per commodity with a
 * count, and selectedCommodities holds one entry per unit. totalIntegral holds their summed
 * points.
 */
package com.tortezo.gas.ui.commodity.show;

import android.content.Intent;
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
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.MallAllGoodAdapter;
import com.tortezo.gas.adapter.MallCartGoodAdapter;
import com.tortezo.gas.adapter.SearchStationAdapter;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.CommListData;
import com.tortezo.gas.bean.data.Commdity;
import com.tortezo.gas.bean.data.StationIntegralData;
import com.tortezo.gas.bean.param.CommListParam;
import com.tortezo.gas.bean.param.StationIntegralParam;
import com.tortezo.gas.bean.param.StationParam;
import com.tortezo.gas.bean.recycler.SearchStationBean;
import com.tortezo.gas.ui.commodity.exchange.ExchangeActivity;
import com.tortezo.gas.utils.OptionSearch;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ShowCommActivity extends BaseWrapActivity implements
        ShowCommContract.View, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, OptionSearch.IFinishListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.rv_comm_list)
    public RecyclerView rv_comm_list;
    @BindView(R.id.tv_integ)
    public TextView tv_integ;
    @BindView(R.id.srl_commr)
    public SwipeRefreshLayout srl_comm;
    @BindView(R.id.edt_comm_name)
    public EditText edt_comm_name;
    @BindView(R.id.rv_search_result)
    public RecyclerView rv_search_result;
    public MallAllGoodAdapter mallAllGoodAdapter;
    /**
     * Set before each loadCommList call and read only when the response reaches showCommList. A
     * change made between request and response alters how that response is applied.
     */
    public Constant.RefreshType refreshType;
    public SearchStationAdapter searchStationAdapter;
    /**
     * Starts from the intent extra and is replaced by a picked station's distance field. It is
     * sent as the section of every list request.
     */
    public int sectionId;
    /**
     * Points the user can spend. It starts from the intent and is overwritten by showIntegral
     * after a station is picked. pay compares totalIntegral against it, and loadCommList sends it.
     */
    public int integral;
    public double unitPrice;
    public String sectionName;
    /**
     * Page sent by the last request. loadCommList pre-increments it, so after a reset to 0 the
     * requests carry 1, 2, 3, and so on (the server counts pages from 1).
     */
    public int pageNum = 0;
    /**
     * Summed points of every unit in the cart. For example, two taps on a 50-point item and one on
     * a 30-point item give 130.
     */
    public int totalIntegral=0;
    public List<Commdity> selectedCommodities = new ArrayList<>();//已点击加入购物车列表
    /**
     * One entry per distinct commodityId, with exchangeNum as its count. pay serializes this list.
     */
    public List<Commdity> cartCommodities=new ArrayList<>();
    public MallCartGoodAdapter mallCartGoodAdapter;
    @BindView(R.id.iv_shop)
    public ImageView iv_shop;
    @BindView(R.id.rv_cart_list)
    public RecyclerView rvCartList;
    @BindView(R.id.linear_cart)
    public LinearLayout linearCart;
    @BindView(R.id.iv_up_sort)
    public ImageView iv_up_sort;
    @BindView(R.id.iv_down_sort)
    public ImageView iv_down_sort;
    @BindView(R.id.cb_look)
    public CheckBox cb_look;
    public String sortOrder = "asc";//排序方式：asc 升序
    public int enoughExchange = 0;//勾选仅查看积分够兑换的商品0. 全部 1.仅查看积分够兑换的商品
    public boolean unusedFlag=true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_comm;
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
        sectionId = intent.getIntExtra("sectionId", 0);
        integral = intent.getIntExtra("integral", 0);
        sectionName = intent.getStringExtra("sectionName");
        tv_integ.setText(getString(R.string.comm_total_integ,String.valueOf(totalIntegral)));
        edt_comm_name.setHint(sectionName);
        mallAllGoodAdapter = new MallAllGoodAdapter(R.layout.item_integral_goods);
        // Tying load-more to rv_comm_list lets the adapter call onLoadMoreRequested when the grid
        // is scrolled to its end.
        mallAllGoodAdapter.setOnLoadMoreListener(this, rv_comm_list);
        rv_comm_list.setLayoutManager(new GridLayoutManager(this, 2));
        rv_comm_list.setAdapter(mallAllGoodAdapter);
        // One handler serves the child clicks of all three adapters; onItemChildClick tells them
        // apart by adapter.
        mallAllGoodAdapter.setOnItemChildClickListener(this);

        searchStationAdapter = new SearchStationAdapter(R.layout.item_search_station);
        rv_search_result.setLayoutManager(new LinearLayoutManager(this));
        rv_search_result.setAdapter(searchStationAdapter);
        searchStationAdapter.setOnItemChildClickListener(this);

        mallCartGoodAdapter = new MallCartGoodAdapter(R.layout.item_shopping_cart);
        mallCartGoodAdapter.openAnimationEnable = false;
        mallCartGoodAdapter.setOnItemChildClickListener(this);
        rvCartList.setLayoutManager(new LinearLayoutManager(this));
        rvCartList.setAdapter(mallCartGoodAdapter);


        srl_comm.setColorSchemeResources(R.color.colorPrimary);
        srl_comm.setOnRefreshListener(this);

        // The watcher sends a search on every text change of this box.
        edt_comm_name.addTextChangedListener(new SearchTextWatcher(this));
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        // pageNum is still 0 here, so the first request asks for page 1 in replace mode.
        loadCommList();

        cb_look.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    enoughExchange = 1;
                } else {
                    enoughExchange = 0;
                }
                // A change of filter restarts from page 1 and replaces the grid, so results from
                // the old filter are not mixed in.
                refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
                pageNum = 0;
                loadCommList();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return new ShowCommPresenter();
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum is left as is, so the pre-increment in loadCommList asks for the page after the
        // last one.
        refreshType = Constant.RefreshType.PULL_UP_LOAD;
        loadCommList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A picked station switches section and empties the cart. A grid item adds one unit to the
        // cart. A cart row's plus or minus button goes to changeCartNum.
        if (adapter instanceof SearchStationAdapter) {
            SearchStationBean station = (SearchStationBean) adapter.getData().get(position);
            if(station==null){
                ToastUtils.showShort(R.string.system_err);
                return;
            }
            edt_comm_name.setText(station.keyword);
            // Hiding must come after setText, because setText triggers SearchTextWatcher, which
            // makes the list visible again.
            rv_search_result.setVisibility(View.GONE);
            sectionId = station.distance;
            sectionName = station.keyword;
            StationIntegralParam stationIntegralParam = new StationIntegralParam();
            stationIntegralParam.setOccurOuCode(sectionId);
            ((ShowCommPresenter) presenter).getUnitPrice(stationIntegralParam);
            // The cart belongs to the old section, so both lists and the total start over.
            cartCommodities = new ArrayList<>();
            selectedCommodities = new ArrayList<>();
            totalIntegral=0;
            tv_integ.setText(getString(R.string.comm_total_integ,String.valueOf(0)));
            iv_shop.setImageResource(R.drawable.icon_shop_car_default);
        } else if (adapter == mallAllGoodAdapter) {
            CommListData.ListBean commodity= (CommListData.ListBean) adapter.getData().get(position);
            if(commodity==null){
                ToastUtils.showShort(R.string.system_err);
                return;
            }
            totalIntegral +=commodity.getCommodityIntegral();
            tv_integ.setText(getString(R.string.comm_total_integ,String.valueOf(totalIntegral)));
            iv_shop.setImageResource(R.drawable.icon_shop_car_primary);
            List<Commdity> tempCart=new ArrayList<>();
            Commdity tempComm =new Commdity();
            tempComm.setExchangeNum(1);
            tempComm.setGoodsName(commodity.getGoodsName());
            tempComm.setCommodityId(commodity.getId());
            tempComm.setCommodityIntegral(commodity.getCommodityIntegral());
            // selectedCommodities gains one entry per tap, so its size counts units;
            // cartCommodities is merged by commodityId below.
            selectedCommodities.add(tempComm);
            // tempCart is now the same list object as cartCommodities, so the changes below happen
            // in place.
            tempCart = cartCommodities;

            int size = tempCart.size();
            if(size>0){
                // On a matching commodityId the count rises by one and the loop stops; the new
                // item is appended only when the last entry also differs. For example, cart [A×1,
                // B×2] plus a tap on B gives [A×1, B×3], and a tap on C gives [A×1, B×2, C×1].
                for (int i=0;i<size;i++){
                    Commdity tempCart2=tempCart.get(i);
                    if(tempCart2.getCommodityId()==tempComm.getCommodityId()){
                        tempCart.get(i).setExchangeNum(tempCart2.getExchangeNum()+1);
                        break;
                    }else {
                        if(i==size-1){
                            tempCart.add(tempComm);
                        }
                    }

                }
            }else {
                tempCart.add(tempComm);
            }
            cartCommodities = tempCart;
            mallCartGoodAdapter.setNewData(tempCart);
            // When the tapped item had one unit left, reload from page 1 with the spinner shown;
            // showCommList drops items whose inventory is not above 0.
            if(commodity.getInventory()==1){
                pageNum = 0;
                unitPrice=0;
                refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
                srl_comm.setRefreshing(true);
                loadCommList();
            }
        }else if(adapter==mallCartGoodAdapter){
            // Row buttons other than the plus and minus fall through without effect.
            switch (view.getId()){
                case R.id.tv_adds_increase:
                    changeCartNum(position,1);
                    break;
                case R.id.tv_minus_reduce:
                    changeCartNum(position,-1);
                    break;
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        UMengUtils.trackPageEnd(ShowCommActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after the first start, so the visible screen always begins with an
        // empty cart and a zero total, including on return from the exchange screen.
        cartCommodities = new ArrayList<>();
        selectedCommodities = new ArrayList<>();
        totalIntegral=0;
        tv_integ.setText(getString(R.string.comm_total_integ,String.valueOf(0)));
        iv_shop.setImageResource(R.drawable.icon_shop_car_default);
        UMengUtils.trackPageStart(ShowCommActivity.class);
        MobclickAgent.onResume(this);
    }

    /**
     * 更改购物车商品数目
     * @param position list position
     * @param num 为-1减少 为1增加
     */
    public final void changeCartNum(int position,int num){
        // Reads the row's views from the layout manager, so the row at position must be laid out.
        // Any exception ends the method silently, at whatever step it had reached.
        try {
            View view = rvCartList.getLayoutManager().findViewByPosition(position);
            TextView tv_cart_num = view.findViewById(R.id.tv_cart_num);
            TextView tvCommInt = view.findViewById(R.id.tv_cart_integral);
            new ArrayList<>();
            // temp is the same list as cartCommodities, and temp1 the same as selectedCommodities,
            // so changes through either name affect both.
            List<Commdity> temp = cartCommodities;
            Commdity tempCart = temp.get(position);
            new ArrayList<>();
            List<Commdity> temp1 = selectedCommodities;
            if(num==-1){
                int length=temp1.size();
                if(length>0){
                    // Only the first unit entry with this commodityId is removed, matching the
                    // single unit taken off.
                    for (int i=0;i<length;i++){
                        if(temp1.get(i).getCommodityId()==tempCart.getCommodityId()){
                            selectedCommodities.remove(i);
                            break;
                        }
                    }
                }
                // Taking off the last unit removes the row, and that unit's points come off the
                // total. For example, a 50-point item at count 1 brings 130 down to 80.
                if(tempCart.getExchangeNum()==1){
                    tv_cart_num.setText("0");
                    tvCommInt.setText("0积分");
                    totalIntegral-=tempCart.getCommodityIntegral();
                    temp.remove(position);
                    cartCommodities = temp;
                    mallCartGoodAdapter.setNewData(temp);
                    // An emptied cart forces the total to 0 and restores the default cart icon.
                    if(temp.size()==0){
                        iv_shop.setImageResource(R.drawable.icon_shop_car_default);
                        totalIntegral=0;
                        tv_integ.setText(getString(R.string.comm_total_integ,""+ totalIntegral));
                    }
                    tv_integ.setText(getString(R.string.comm_total_integ,""+ totalIntegral));
                    return;
                }else {
                    // Otherwise the count drops by one and one unit's points come off. The row is
                    // then redrawn as count times unit points, so 3 × 50 becomes 2 and 100积分.
                    cartCommodities.get(position).setExchangeNum(tempCart.getExchangeNum()-1);
                    totalIntegral-=tempCart.getCommodityIntegral();

                }
                tv_cart_num.setText(""+ cartCommodities.get(position).getExchangeNum());
                tvCommInt.setText(""+cartCommodities.get(position).getExchangeNum()* cartCommodities.get(position).getCommodityIntegral()+"积分");
                tv_integ.setText(getString(R.string.comm_total_integ,""+ totalIntegral));
            }else if(num==1){
                cartCommodities.get(position).setExchangeNum(tempCart.getExchangeNum()+1);
                tv_cart_num.setText(""+ cartCommodities.get(position).getExchangeNum());
                tvCommInt.setText(""+cartCommodities.get(position).getExchangeNum()* cartCommodities.get(position).getCommodityIntegral()+"积分");
                cartCommodities=temp;
                totalIntegral+=tempCart.getCommodityIntegral();
                tv_integ.setText(getString(R.string.comm_total_integ,""+ totalIntegral));
                // Adds another reference to an existing unit entry of this commodity; nothing is
                // added if none exists. Returning right after the add matters, because iterating
                // temp1 further after changing it would throw ConcurrentModificationException.
                for (Commdity commdity:temp1){
                    if(commdity.getCommodityId()==tempCart.getCommodityId()){
                        selectedCommodities.add(commdity);
                        return;
                    }
                }
            }
        } catch (Exception e) {
        }
    }
    @Override
    public void onRefresh() {
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        // The spinner stops at once here, and showCommList stops it again when the page arrives.
        srl_comm.setRefreshing(false);
        pageNum = 0;
        loadCommList();
    }

    @Override
    public void showCommList(CommListData CommListData) {
        ArrayList<CommListData.ListBean> listBeans=new ArrayList<>();
        //过滤库存为0的商品
        if(CommListData.getList().size()>0){
        for (CommListData.ListBean listBean:CommListData.getList()){
            if(listBean.getInventory()>0){
                listBeans.add(listBean);
            }
        }}

        if (refreshType == Constant.RefreshType.PULL_DOWN_REFRESH) {
            mallAllGoodAdapter.setNewData(listBeans);
            srl_comm.setRefreshing(false);
        } else if (refreshType == Constant.RefreshType.PULL_UP_LOAD) {
            // Emptiness is judged after filtering, so a page of only sold-out items also ends
            // load-more.
            if (listBeans.isEmpty()) {
                mallAllGoodAdapter.loadMoreEnd();
            } else {
                mallAllGoodAdapter.addData(listBeans);
                mallAllGoodAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showIntegral(StationIntegralData response) {
        // The int cast truncates toward zero, so a unit of 120.9 becomes 120 points available. The
        // grid then reloads from page 1 for the new section.
        unitPrice = response.getData().getUnit();
        integral = (int) unitPrice;
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        srl_comm.setRefreshing(false);
        pageNum = 0;
        loadCommList();
    }

    @Override
    public void showSearchResult(List<SearchStationBean> stationList) {
        searchStationAdapter.setNewData(stationList);
    }

    public final void loadCommList() {
        CommListParam CommListParam = new CommListParam();
        // The pre-increment means callers reset pageNum to 0 to get page 1. Each call advances it
        // whether or not the request succeeds.
        CommListParam.setPageNum(++pageNum);
        CommListParam.setPageSize(10);
        CommListParam.setSectionId(sectionId);
        CommListParam.setIntegral(integral);
        // Filter and sort state go into every request, so a change to either must be followed by a
        // page-1 reload.
        CommListParam.setCommodityType(2);
        CommListParam.setEnoughExchange(enoughExchange);
        CommListParam.setSortType(sortOrder);
        ((ShowCommPresenter) presenter).getCommList(CommListParam);
    }

    // The four handlers below are wired in the view binding; they take ShowCouponActivity's form.
    public void ivShopClick() {
        // The cart panel opens only when it is hidden and something is selected; any other click
        // hides it.
        if (selectedCommodities.size() > 0 && linearCart.getVisibility() == View.GONE) {
            linearCart.setVisibility(View.VISIBLE);
        } else {
            linearCart.setVisibility(View.GONE);
        }
    }

    public void searchStation() {
        StationParam stationParam = new StationParam();
        stationParam.setSectionName(edt_comm_name.getText().toString().trim());
        stationParam.setPageNum(1);
        // This asks for a page of one station, while SearchTextWatcher asks for ten.
        stationParam.setPageSize(1);
        ((ShowCommPresenter) presenter).searchStations(stationParam);
    }

    public void pay() {
        // The empty selection is checked first, then a total above integral. Only after both pass
        // does the cart view close and the exchange screen open.
        if (selectedCommodities.size() == 0) {
            ToastUtils.showShort("请选择兑换商品或优惠券");
        } else if (totalIntegral > integral) {
            ToastUtils.showShort("积分不足");
        } else {
            mallCartGoodAdapter.setNewData(new ArrayList<>());
            linearCart.setVisibility(View.GONE);
            Intent intent = new Intent(this, ExchangeActivity.class);
            intent.putExtra("flag", 1);
            intent.putExtra("sectionName", sectionName);
            intent.putExtra("sectionId", sectionId);
            intent.putExtra("totalInteg", totalIntegral);
            intent.putExtra("integral", integral);
            // one entry per commodity, its count in exchangeNum
            intent.putExtra("commodityInfo", new Gson().toJson(cartCommodities));
            startActivity(intent);
            // The lists are replaced only after the cart JSON is in the intent, so the exchange
            // screen still receives the contents.
            cartCommodities = new ArrayList<>();
            selectedCommodities = new ArrayList<>();
        }
    }

    public void sort() {
        // ascending is the new direction. When sortOrder was asc it becomes false and desc is
        // chosen, and the other way round.
        boolean ascending = !"asc".equals(sortOrder);
        sortOrder = ascending ? "asc" : "desc";
        // The up icon is highlighted for asc and the down icon for desc.
        iv_up_sort.setImageResource(ascending ? R.drawable.icon_sort_up_primary : R.drawable.icon_sort_up_default);
        iv_down_sort.setImageResource(ascending ? R.drawable.icon_sort_down_default : R.drawable.icon_sort_down_primary);
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        pageNum = 0;
        loadCommList();
    }


}
