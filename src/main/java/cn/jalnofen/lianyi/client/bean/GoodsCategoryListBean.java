/*
 * Holds one page of goods from a list response: the inherited base response fields plus a data
 * object carrying a total count and the GoodsInfo items of that page.
 */
package cn.jalnofen.lianyi.client.bean;

import cn.jalnofen.lianyi.client.shopmodel.GoodsInfo;

import com.joey.library.Entity.BaseResponseBean;

import java.util.List;

public class GoodsCategoryListBean extends BaseResponseBean {
    private GoodsCategoryResponseData data;

    public GoodsCategoryResponseData getData() {
        return data;
    }

    public void setData(GoodsCategoryResponseData data) {
        this.data = data;
    }

    /**
     * Inner non-static class, so an instance needs an enclosing bean; objectList is null and total
     * is 0 until set.
     */
    public class GoodsCategoryResponseData {
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        private List<GoodsInfo> objectList;

        public List<GoodsInfo> getObjectList() {
            return objectList;
        }

        public void setObjectList(List<GoodsInfo> objectList) {
            this.objectList = objectList;
        }
    }

}
