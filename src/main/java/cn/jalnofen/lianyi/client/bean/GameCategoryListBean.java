/*
 * Holds one page of games from a list response: the inherited base response fields plus a data
 * object with a total count and the list of GameInstance items.
 */
package cn.jalnofen.lianyi.client.bean;

import com.joey.library.Entity.BaseResponseBean;

import java.util.List;

public class GameCategoryListBean extends BaseResponseBean {
    private GameCategoryResponseData data;


    public GameCategoryResponseData getData() {
        return data;
    }

    public void setData(GameCategoryResponseData data) {
        this.data = data;
    }

    public class GameCategoryResponseData {
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * GameInstance has no import, so it resolves to a class in this same package; the list is
         * null until set.
         */
        private List<GameInstance> objectList;

        public List<GameInstance> getObjectList() {
            return objectList;
        }

        public void setObjectList(List<GameInstance> objectList) {
            this.objectList = objectList;
        }
    }

}
