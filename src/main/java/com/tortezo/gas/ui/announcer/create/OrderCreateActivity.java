/*
 * Drives a form for creating an order: the user picks one of a station's goods, enters a plate
 * number, a unit price and a count, and sees a running total. Station data arrives through
 * showAdminStation, which keeps the station id and name and the goods list. It then selects the
 * first good in the same steps GoodsPickerResultHandler takes for a later pick. The plate field
 * uses an in-app KeyboardView that swaps between two key layouts instead of the system keyboard,
 * and it can also be filled from PlateQCActivity. onClickSendOrder validates the fields and passes
 * the order as JSON to OrderReceiptActivity.
 */
package com.tortezo.gas.ui.announcer.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.app.BaseApplication;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.GasAdminStationData;
import com.tortezo.gas.bean.param.CreateOrderParam;
import com.tortezo.gas.bean.param.GasAdminSectionInfoParam;
import com.tortezo.gas.ui.announcer.identification.PlateQCActivity;
import com.tortezo.gas.ui.announcer.receipt.OrderReceiptActivity;
import com.tortezo.gas.utils.ConfigUtil;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.widget.SinglePickerView;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;


import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderCreateActivity extends BaseWrapActivity implements
        OrderCreateContract.View, View.OnTouchListener, View.OnFocusChangeListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.keyboard_view)
    public KeyboardView keyboardView;
    @BindView(R.id.tv_price_unit)
    public TextView tvPriceUnit;

    /**
     * Two layouts that are swapped into keyboardView for plate entry; entry starts on
     * provinceKeyboard and switchKeyboard alternates between them.
     */
    public Keyboard provinceKeyboard;
    public Keyboard numberKeyboard;
    @BindView(R.id.et_count)
    public EditText etCount;
    @BindView(R.id.tv_sum_amount)
    public TextView tvSumAmount;
    @BindView(R.id.et_price)
    public EditText etPrice;
    @BindView(R.id.et_plate_num)
    public EditText etPlateNum;
    @BindView(R.id.tv_count_unit)
    public TextView tvCountUnit;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;


    /**
     * After showAdminStation, goodsList and commodityList refer to the same list; findGoodsId
     * searches goodsList and updateGoodsInfo searches commodityList.
     */
    public List<GasAdminStationData.ListBean.goodsBean> goodsList = new ArrayList<>();
    /**
     * The good the order will be made for; only updateGoodsInfo replaces it, on a name match, and
     * until then it is the empty bean created in initView.
     */
    public GasAdminStationData.ListBean.goodsBean selectedGoods;
    public SinglePickerView pickerView;
    public List<GasAdminStationData.ListBean.goodsBean> commodityList = new ArrayList<>();
    /**
     * Index in commodityList of selectedGoods, written by updateGoodsInfo.
     */
    public int selectedIndex = 0;
    /**
     * Station id and name from the first station entry, copied into the order by onClickSendOrder.
     */
    public int gasStationId;
    public String gasStationName;

    /**
     * Fills the form from station data, using only the first station entry.
     */
    @Override
    public void showAdminStation(GasAdminStationData res) {
        if (res != null) {
            List<GasAdminStationData.ListBean.goodsBean> infos = res.getData().get(0).getCommodityInfo();
            commodityList = new ArrayList<>();
            commodityList = infos;
            gasStationId = res.getData().get(0).getGasStationId();
            gasStationName = res.getData().get(0).getGasStationName();

            // Selects the first good by its name; the block below repeats this for the first
            // non-null name and also sets the price lock and the total.
            if (infos.size() > 0) {
                tvGoodsName.setText(infos.get(0).getCommodityName());
                updateGoodsInfo(infos.get(0).getCommodityName());
            }

            // goodsNames skips null names, so its positions can differ from goodsList; picks are
            // matched back by name, not by position.
            goodsNames = new ArrayList<>();
            // 生成对应数组
            goodsList = infos;
            for (GasAdminStationData.ListBean.goodsBean goodsBean : infos) {
                if (goodsBean.getCommodityName() != null) {
                    goodsNames.add(goodsBean.getCommodityName());
                }
            }
            if (goodsNames != null && goodsNames.size() > 0) {
                String str = goodsNames.get(0);
                int goodsId = findGoodsId(str);
                // Goods ids 2 and 3 make the price read-only; findGoodsId gives 0 for an unknown
                // name, which leaves the price editable.
                if (goodsId == 2 || goodsId == 3) {
                    etPrice.setEnabled(false);
                } else {
                    etPrice.setEnabled(true);
                }
                tvGoodsName.setText(str);
                updateGoodsInfo(str);
                updateSumAmount(etCount.getText().toString());

            }
        }
    }


    @Override
    public BasePresenter createPresenter() {
        return new OrderCreatePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_create;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(R.id.top_view);
        immersionBar.barParams.statusBarDarkFont = true;
        immersionBar.init();
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the plate keyboard if it is showing and only then leaves; the method
        // returns false for every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardView.getVisibility() == View.VISIBLE) {
                hideKeyboard();
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking is paired, with the end in onPause and the start in onResume.
        UMengUtils.trackPageEnd(OrderCreateActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(OrderCreateActivity.class);
        MobclickAgent.onResume(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        // ADJUST_PAN pans the window to keep the focused field visible rather than resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // A placeholder bean, so onClickSendOrder can read selectedGoods before any good has been
        // matched.
        selectedGoods = new GasAdminStationData.ListBean.goodsBean();
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        provinceKeyboard = new Keyboard(this, R.xml.province_abbreviation);
        numberKeyboard = new Keyboard(this, R.xml.number_or_letters);

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        // Plate entry starts on the province layout, with key previews turned off.
        keyboardView.setKeyboard(provinceKeyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        etPlateNum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On each touch, the plate field is kept from opening the system keyboard.
                // setShowSoftInputOnFocus(false) is called through reflection, and if that method
                // is not found the input type is set to TYPE_NULL instead. The in-app keyboard is
                // then shown.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                try {
                    Method setShowSoftInputOnFocus = EditText.class
                            .getMethod("setShowSoftInputOnFocus",
                                    boolean.class);
                    setShowSoftInputOnFocus.setAccessible(true);
                    setShowSoftInputOnFocus.invoke(etPlateNum, false);
                } catch (NoSuchMethodException e) {
                    etPlateNum.setInputType(InputType.TYPE_NULL);
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                //展示键盘布局
                showKeyboard();
                // Returning false lets the touch reach the EditText, so it still takes focus and
                // places the cursor.
                return false;
            }
        });
        etPlateNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus can arrive without a touch, for example by moving between fields, so
                // gaining focus also hides the system keyboard and shows the in-app one.
                if (hasFocus) {
                    if (v == etPlateNum) {
                        if (v.getId() == R.id.et_plate_num) {
                            //隐藏系统键盘
                            hideSoftInput();
                            //展示键盘布局
                            showKeyboard();

                        }
                    }
                }
            }
        });

        // Price and count are typed on the system keyboard, so focusing either field hides the
        // in-app one.
        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideKeyboard();
                }
            }
        });

        etCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideKeyboard();
                }
            }
        });
        etPlateNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A count over 500 only triggers a warning toast here, and the total is still
                // updated; onClickSendOrder is where such a count is rejected.
                String count = s.toString();
                //数量大于500时提示
                if (count != null && !count.equals("")) {
                    try {
                        Double c = Double.parseDouble(count);
                        if (c > 500) {
                            ToastUtils.showShort(new StringBuilder("您输入的订单数量大于500").append(tvCountUnit.getText().toString()).toString());
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                updateSumAmount(count);
            }
        });
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Computes the same total as updateSumAmount, but driven by the price field. An
                // empty price or count shows ￥0.00, and an unparsable value leaves the total as it
                // was. updateGoodsInfo setting the price text also lands here.
                String price = s.toString();
                if (price != null && !price.equals("")) {
                    try {
                        //数量
                        String count = String.valueOf(etCount.getText());
                        if (count.equals("")) {
                            tvSumAmount.setText("￥0.00");
                        } else {
                            Double c = Double.parseDouble(count);
                            //价格
                            Double p = Double.parseDouble(price);
                            //相乘
                            Double sum = c * p;
                            //转换String 拼接
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            String sum0 = "￥" + decimalFormat.format(sum);
                            tvSumAmount.setText(sum0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tvSumAmount.setText("￥0.00");
                }
            }
        });
        //请求站信息
        ConfigUtil configUtil = ConfigUtil.instance;
        // The station id is stored as a string in shared preferences. A missing or non-numeric
        // value means no station request is made, and the form stays without goods.
        String store = BaseApplication.spUtils.getString("announcer_station_id");
        if (store != null) {
            try {
                GasAdminSectionInfoParam adminStationListParam = new GasAdminSectionInfoParam();
                adminStationListParam.setSectionId(Integer.parseInt(store));
                ((OrderCreatePresenter) presenter).loadStationInfo(adminStationListParam);
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
    }

    /**
     * 隐藏键盘
     */

    public void hideKeyboard() {
        //软键盘隐藏
        if (keyboardView.getVisibility() == View.VISIBLE) {
            // INVISIBLE rather than GONE, so the keyboard keeps its layout space; showKeyboard
            // handles either hidden state.
            keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 展示键盘
     */

    public void showKeyboard() {
        // Either hidden state becomes VISIBLE; a keyboard that is already visible is left alone.
        switch (keyboardView.getVisibility()) {
            case View.GONE:   //数值8
                keyboardView.setVisibility(View.VISIBLE);
                break;
            case View.VISIBLE:  //数值0
                break;
            case View.INVISIBLE:  //数值4
                keyboardView.setVisibility(View.VISIBLE);
                break;
        }

    }


    /**
     * 隐藏系统键盘
     */

    public void hideSoftInput() {
        // Hides the system keyboard using the focused view's window token; with no focused view
        // there is no token, so nothing is done.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /*** 键盘后处理
     */

    public KeyboardView.OnKeyboardActionListener keyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = etPlateNum.getText();
            int start = etPlateNum.getSelectionStart();
            // Key codes are handled as follows: -1 toggles between the two layouts, -3 deletes the
            // character before the cursor, and -5 hides the keyboard. Any other code is inserted
            // at the cursor as that character.
            if (primaryCode == -1) {
                //切换键盘
                switchKeyboard(OrderCreateActivity.this, true);
            } else if (primaryCode == -3) {// 回退代码
                if (editable != null && editable.length() > 0) {
                    //切换键盘
                    if (editable.length() == 1) {
                        // When the text has exactly one character, the layout resets to province
                        // before the delete, whatever the cursor position.
                        switchKeyboard(OrderCreateActivity.this, false);
                    }
                    if (start > 0) {
                        // Nothing is deleted while the cursor is at position 0.
                        editable.delete(start - 1, start);
                    }
                }
            } else if (primaryCode == -5) {
                hideKeyboard();
            } else { // 输入键盘值
                // Inserts at the cursor rather than appending; for example, with the cursor at 2
                // in a four-character plate, the new character lands at index 2.
                editable.insert(start, Character.toString((char) primaryCode));

            }
        }

        @Override
        public void onText(CharSequence text) {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }

    };

    /*! @fn public static void switchKeyboard()
     @abstract 切换键盘
     @discussion 切换键盘
     */
    public static void switchKeyboard(OrderCreateActivity orderCreateActivity, boolean isProvinceKeyboardDismiss) {
        // true toggles between the two layouts; false always resets to provinceKeyboard.
        if (isProvinceKeyboardDismiss) {
            if (orderCreateActivity.keyboardView.getKeyboard() == orderCreateActivity.provinceKeyboard) {
                orderCreateActivity.keyboardView.setKeyboard(orderCreateActivity.numberKeyboard);

            } else {
                orderCreateActivity.keyboardView.setKeyboard(orderCreateActivity.provinceKeyboard);

            }
        } else {
            orderCreateActivity.keyboardView.setKeyboard(orderCreateActivity.provinceKeyboard);

        }

    }

    /**
     * The picker's choices, built by showAdminStation from the non-null goods names; it stays null
     * until station data arrives, which pickerViewShow checks for.
     */
    public ArrayList<String> goodsNames;


    //根据商品名填充价格和单位
    public void updateGoodsInfo(String goodsName) {
        if (goodsName != null && commodityList.size() > 0) {

            for (int i = 0, len = commodityList.size(); i < len; i++) {
                GasAdminStationData.ListBean.goodsBean commodityListBean = commodityList.get(i);
                // The first good with an equal name wins. Setting the price text also fires the
                // price field's watcher, which recomputes the total.
                if (commodityList.get(i).getCommodityName() != null && goodsName.equals(commodityList.get(i).getCommodityName())) {
                    etPrice.setText("" + commodityListBean.getCommodityPrice());
                    String unit = commodityListBean.getGoodsUnit();

                    // The unit "kg" is shown as 公斤 on both the price label (元/公斤) and the count
                    // label; any other unit is shown unchanged.
                    String tmpPriceUnit = unit.equals("kg") ? "公斤" : commodityListBean.getGoodsUnit();
                    tvPriceUnit.setText(new StringBuilder("元/").append(tmpPriceUnit).toString());
                    String tmpCountUnit = unit.equals("kg") ? "公斤" : unit;
                    tvCountUnit.setText(tmpCountUnit);

                    this.selectedIndex = i;
                    this.selectedGoods = commodityListBean;
                    break;
                }
            }
        }
    }

    /**
     * Returns the goods id of the first good whose name equals goodsName, or 0 for a null or
     * unmatched name.
     */
    public final int findGoodsId(String goodsName) {
        int res = 0;
        if (goodsName != null) {
            for (GasAdminStationData.ListBean.goodsBean goodsBean : this.goodsList) {
                if (goodsName.equals(goodsBean.getCommodityName())) {
                    res = (goodsBean.getGoodsId());
                    break;

                }
            }
        }
        return res;
    }

    //计算总金额
    public void updateSumAmount(String count) {
        // Total is count × price shown to two decimals; for example, count 3 and price 7.5 give
        // 22.5, shown as ￥22.50. An empty count or price shows ￥0.00, and an unparsable value is
        // caught so the total keeps its previous text.
        if (count != null && !count.equals("")) {

            try {
                String p = String.valueOf(etPrice.getText());
                if (p.equals("")) {
                    tvSumAmount.setText("￥0.00");
                } else {
                    //价格
                    Double price = Double.parseDouble(p);
                    //数量
                    Double co = Double.parseDouble(count);
                    //相乘
                    Double sum = co * price;
                    //转换String 拼接
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String sum0 = "￥" + decimalFormat.format(sum);
                    tvSumAmount.setText(sum0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvSumAmount.setText("￥0.00");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the request code photoTake uses, and the plate comes back in the "plate" extra.
        if (requestCode == 102 && data != null) {
            String plate = data.getStringExtra("plate");
            etPlateNum.setText(plate);

        }
    }

    /** Opens the goods picker over the station's goods; the pick goes to GoodsPickerResultHandler. */
    public void pickerViewShow() {
        if (goodsNames == null || goodsNames.isEmpty()) {
            return;
        }
        // A new picker is built on each call, with a new handler over the current goodsNames.
        pickerView = new SinglePickerView(this, new GoodsPickerResultHandler(this), goodsNames);
        // confirming without a drag takes the good the wheel shows in its centre
        pickerView.selectedValue = pickerView.pickerView.items.get(pickerView.pickerView.selectedIndex);
        pickerView.dialog.show();
    }

    /** Takes the plate from a photo: PlateQCActivity answers with requestCode 102. */
    public void photoTake() {
        startActivityForResult(new Intent(this, PlateQCActivity.class), 102);
    }

    public void cancel() {
        finish();
    }

    /** Checks the form and hands the order to OrderReceiptActivity, which creates it. */
    public void onClickSendOrder() {
        // Checks run in order and stop at the first failure with a toast: plate, chosen good,
        // numeric count and price, both above 0, and count at most 500.
        String plate = etPlateNum.getText().toString().trim();
        String price = etPrice.getText().toString().trim();
        String count = etCount.getText().toString().trim();
        if (plate.isEmpty()) {
            ToastUtils.showShort("请输入车牌号");
            return;
        }
        // selectedGoods has a commodity id only once updateGoodsInfo has matched a good.
        if (selectedGoods.getCommodityId() == null) {
            ToastUtils.showShort("请选择商品");
            return;
        }
        double c;
        double p;
        try {
            c = Double.parseDouble(count);
            p = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入单价和数量");
            return;
        }
        if (c <= 0 || p <= 0) {
            ToastUtils.showShort("单价和数量须大于0");
            return;
        }
        if (c > 500) {
            ToastUtils.showShort(new StringBuilder("您输入的订单数量大于500").append(tvCountUnit.getText().toString()).toString());
            return;
        }
        CreateOrderParam param = new CreateOrderParam();
        param.carNum = plate;
        param.gasStationId = gasStationId;
        param.gasStationName = gasStationName;
        param.commodityId = selectedGoods.getCommodityId();
        param.priceId = selectedGoods.getPriceId();
        param.goodsId = selectedGoods.getGoodsId();
        param.commodityName = selectedGoods.getCommodityName();
        param.commodityPrice = p;
        param.commodityNum = c;
        // The amount is rounded to cents; for example, c 3 and p 7.333 give 21.999, times 100 is
        // 2199.9, rounded to 2200, which gives 22.0.
        param.orderAmount = Math.round(c * p * 100) / 100.0;
        Intent intent = new Intent(this, OrderReceiptActivity.class);
        // The order travels as a JSON string under "paramStr"; this screen sends no request
        // itself.
        intent.putExtra("paramStr", new Gson().toJson(param));
        startActivity(intent);
    }

    /**
     * Left empty; initView gives each field its own anonymous focus listener instead.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Returns false, so touches are not consumed; initView registers anonymous touch listeners,
     * not this one.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
