/*
 * Holds one page of videos from a list response: the inherited base response fields plus a data
 * object with a total count and the Vedio items for that page.
 */
package cn.jalnofen.lianyi.client.bean;

import cn.jalnofen.lianyi.client.model.Vedio;

import com.joey.library.Entity.BaseResponseBean;

import java.util.List;

public class VedioCategoryListBean extends BaseResponseBean {
    private VedioCategoryResponseData data;


    public VedioCategoryResponseData getData() {
        return data;
    }

    public void setData(VedioCategoryResponseData data) {
        this.data = data;
    }

    /**
     * Inner non-static class; like the outer data field, its list starts null and its total starts
     * at 0.
     */
    public class VedioCategoryResponseData {
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        private List<Vedio> objectList;

        public List<Vedio> getObjectList() {
            return objectList;
        }

        public void setObjectList(List<Vedio> objectList) {
            this.objectList = objectList;
        }
    }

}
