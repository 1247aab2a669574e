/*
 * Holds one page of cartoons from a list response: the inherited base response fields plus a data
 * object carrying a total count and the list of Cartoon items for that page.
 */
package cn.jalnofen.lianyi.client.bean;

import cn.jalnofen.lianyi.client.model.Cartoon;

import com.joey.library.Entity.BaseResponseBean;

import java.util.List;

public class CartoonCategoryListBean extends BaseResponseBean {
    private CartoonCategoryResponseData data;

    public CartoonCategoryResponseData getData() {
        return data;
    }

    public void setData(CartoonCategoryResponseData data) {
        this.data = data;
    }

    /**
     * Inner non-static class, so an instance needs an enclosing bean; objectList is null and total
     * is 0 until set.
     */
    public class CartoonCategoryResponseData {
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        private List<Cartoon> objectList;

        public List<Cartoon> getObjectList() {
            return objectList;
        }

        public void setObjectList(List<Cartoon> objectList) {
            this.objectList = objectList;
        }
    }

}
