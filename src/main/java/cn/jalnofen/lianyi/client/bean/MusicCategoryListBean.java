/*
 * Holds one page of music from a list response: the inherited base response fields plus a data
 * object with a total count and the list of Music items.
 */
package cn.jalnofen.lianyi.client.bean;

import cn.jalnofen.lianyi.client.model.Music;

import com.joey.library.Entity.BaseResponseBean;

import java.util.List;

public class MusicCategoryListBean extends BaseResponseBean {
    private MusicCategoryResponseData data;


    public MusicCategoryResponseData getData() {
        return data;
    }

    public void setData(MusicCategoryResponseData data) {
        this.data = data;
    }

    public class MusicCategoryResponseData {
        /**
         * Nothing in this class keeps total equal to the size of objectList; each is stored as
         * set.
         */
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        private List<Music> objectList;

        public List<Music> getObjectList() {
            return objectList;
        }

        public void setObjectList(List<Music> objectList) {
            this.objectList = objectList;
        }
    }

}
