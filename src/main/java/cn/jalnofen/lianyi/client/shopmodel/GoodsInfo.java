/*
 * Holds one product's details, with the prices and credit prices kept as strings, and is
 * Serializable so the whole object can be written out in one piece. Two getters build display
 * lists on first call: one turns five attribute fields into label/value pairs, and the other
 * groups up to three type names with their value lists. Each builds its list once and keeps it in
 * a field. A setter called after that getter does not change what the getter returns. The nested
 * classes are inner, not static, so each instance keeps a reference to the GoodsInfo that created
 * it.
 */
package cn.jalnofen.lianyi.client.shopmodel;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsInfo implements Serializable{

    private String id;//主键
    private String name;//商品名称
    private String des;//商品副副标题标题
    private String imgFilename;
    private String originalPrice;//商品原价
    private String nowPrice;//商品现价
    private String originalCreditPrice;//商品原价积分
    private String nowCreditPrice;//商品现价积分
    private String origin;//产地
    private String brand;//品牌
    private String model;//型号
    private String categoryId;//分类编号
    private String fitAges;//适用年龄
    private String color;//颜色
    private String createTime;//创建时间
    /**
     * Java gives the int, float and double fields below the value 0 until their setters run, so a
     * missing value cannot be told apart from a real zero.
     */
    private int salesNum;//销售量
    private String structureId;//结构ID
    private float deliveryCost;//运费
    private int discountCreditPrice;//积分抵扣
    private double discountRate;//优惠率
    /**
     * Filled only by getGoodInfoItemList and has no setter. It stays null until that getter runs,
     * and after that it is never rebuilt.
     */
    private List<GoodInfoItem> list;
    private List<String> itemBanner;
    private List<GoodsPicDetailInfo> itemDetail;


    private String typeName1;//商品类型名称1
    private List<GoodsType> typeValue1;//商品类型名称1内容
    private String typeName2;//商品类型名称2
    private List<GoodsType> typeValue2;//商品类型名称2内容
    private String typeName3;//商品类型名称3
    private List<GoodsType> typeValue3;//商品类型名称3内容
    /**
     * Built once by getGoodsTypeAllInfoList from the typeName and typeValue fields. No setter
     * replaces it.
     */
    private List<GoodsTypeAllInfo> goodsTypeAllInfoList;//商品所有分类

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImgFilename() {
        return imgFilename;
    }

    public void setImgFilename(String imgFilename) {
        this.imgFilename = imgFilename;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getOriginalCreditPrice() {
        return originalCreditPrice;
    }

    public void setOriginalCreditPrice(String originalCreditPrice) {
        this.originalCreditPrice = originalCreditPrice;
    }

    public String getNowCreditPrice() {
        return nowCreditPrice;
    }

    public void setNowCreditPrice(String nowCreditPrice) {
        this.nowCreditPrice = nowCreditPrice;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getFitAges() {
        return fitAges;
    }

    public void setFitAges(String fitAges) {
        this.fitAges = fitAges;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(int salesNum) {
        this.salesNum = salesNum;
    }

    public String getStructureId() {
        return structureId;
    }

    public void setStructureId(String structureId) {
        this.structureId = structureId;
    }

    public float getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(float deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public int getDiscountCreditPrice() {
        return discountCreditPrice;
    }

    public void setDiscountCreditPrice(int discountCreditPrice) {
        this.discountCreditPrice = discountCreditPrice;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * Builds the attribute rows in a fixed order: color, fitAges, model, brand, origin.
     * TextUtils.isEmpty treats both null and "" as empty, so unset fields add no row. For example,
     * if only color and brand are set, the list has two rows, color first and then brand. The same
     * mutable list is returned on every later call, so setters used afterwards are not reflected,
     * and changes made by a caller are kept.
     */
    public List<GoodInfoItem> getGoodInfoItemList(){
        if(null == list){
            list = new ArrayList<>();
            if(!TextUtils.isEmpty(color)) {
                // The first argument is the fixed label shown for the row. The second is the raw
                // field value.
                list.add(new GoodInfoItem("顔色分类", color));
            }

            if(!TextUtils.isEmpty(fitAges)) {
                list.add(new GoodInfoItem("适用年龄", fitAges));
            }

            if(!TextUtils.isEmpty(model)) {
                list.add(new GoodInfoItem("型号", model));
            }

            if(!TextUtils.isEmpty(brand)) {
                list.add(new GoodInfoItem("品牌", brand));
            }

            if(!TextUtils.isEmpty(origin)) {
                list.add(new GoodInfoItem("产地", origin));
            }
        }
        return list;
    }

    /**
     * A label/value pair used for one attribute row. As an inner class, each pair also holds its
     * GoodsInfo, so serializing a pair writes the enclosing product as well.
     */
    public class GoodInfoItem implements Serializable{
        public String name;
        public String value;
        public GoodInfoItem(String n,String v){this.name = n;this.value = v;}
    }

    public List<String> getItemBanner() {
        return itemBanner;
    }

    public void setItemBanner(List<String> itemBanner) {
        this.itemBanner = itemBanner;
    }

    public List<GoodsPicDetailInfo> getItemDetail() {
        return itemDetail;
    }

    public void setItemDetail(List<GoodsPicDetailInfo> itemDetail) {
        this.itemDetail = itemDetail;
    }

    public String getTypeName1() {
        return typeName1;
    }

    public void setTypeName1(String typeName1) {
        this.typeName1 = typeName1;
    }

    public List<GoodsType> getTypeValue1() {
        return typeValue1;
    }

    public void setTypeValue1(List<GoodsType> typeValue1) {
        this.typeValue1 = typeValue1;
    }

    public String getTypeName2() {
        return typeName2;
    }

    public void setTypeName2(String typeName2) {
        this.typeName2 = typeName2;
    }

    public List<GoodsType> getTypeValue2() {
        return typeValue2;
    }

    public void setTypeValue2(List<GoodsType> typeValue2) {
        this.typeValue2 = typeValue2;
    }

    public String getTypeName3() {
        return typeName3;
    }

    public void setTypeName3(String typeName3) {
        this.typeName3 = typeName3;
    }

    public List<GoodsType> getTypeValue3() {
        return typeValue3;
    }

    public void setTypeValue3(List<GoodsType> typeValue3) {
        this.typeValue3 = typeValue3;
    }

    /**
     * Adds an entry for each of the three slots whose name is non-empty and whose value list is
     * not null. An empty value list still counts. For example, with typeName1 set but typeValue1
     * null, and typeName2 and typeValue2 both set, the result has one entry, built from slot 2. As
     * with getGoodInfoItemList, the result is cached after the first call.
     */
    public List<GoodsTypeAllInfo> getGoodsTypeAllInfoList() {
        if(null == goodsTypeAllInfoList){
            goodsTypeAllInfoList = new ArrayList<>();
            if(!TextUtils.isEmpty(typeName1) && null != typeValue1){
                goodsTypeAllInfoList.add(new GoodsTypeAllInfo(typeName1,typeValue1));
            }
            if(!TextUtils.isEmpty(typeName2) && null != typeValue2){
                goodsTypeAllInfoList.add(new GoodsTypeAllInfo(typeName2,typeValue2));
            }
            if(!TextUtils.isEmpty(typeName3) && null != typeValue3){
                goodsTypeAllInfoList.add(new GoodsTypeAllInfo(typeName3,typeValue3));
            }
        }
        return goodsTypeAllInfoList;
    }

    /**
     * Pairs a type name with its options. The constructor stores the list reference it is given,
     * so the entry and the typeValue field share one list.
     */
    public class GoodsTypeAllInfo implements Serializable{
        public String typeName;//类型名称
        public List<GoodsType> goodsTypeList;//类型具体内容

        public GoodsTypeAllInfo(String tN,List<GoodsType> tL){
            this.typeName = tN;this.goodsTypeList = tL;
        }
    }
    /**
     * Has only the default constructor, so typeId and typeValue are set by direct assignment to
     * these public fields.
     */
    public class GoodsType implements Serializable{
        public String typeId;//类型ID
        public String typeValue;//类型内容
    }

    /**
     * Describes one detail picture. The file itself does no sorting by sequence.
     */
    public class GoodsPicDetailInfo implements Serializable{
        public long sequence;//序列
        public String name;//图片地址名称
        public String imgFilename; //图片名称

    }
}
