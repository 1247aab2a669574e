/*
 * Response bean made of BaseResponseBean's fields plus a data object holding three lists, all
 * exposed through getters only.
 */
package cn.jalnofen.lianyi.client.bean;

import cn.jalnofen.lianyi.client.model.Banner;
import cn.jalnofen.lianyi.client.model.Cartoon;
import cn.jalnofen.lianyi.client.model.CategoryModel;

import com.joey.library.Entity.BaseResponseBean;

import java.util.List;

/**
 * Cartoon home page: banners, categories and hot cartoons.
 */
public class CartoonHomeRes extends BaseResponseBean {
    /**
     * Null if the response has no data object, so callers check it before reading the lists.
     */
    private CartoonHomeResponseData data;

    public CartoonHomeResponseData getData() {
        return data;
    }

    public class CartoonHomeResponseData {
        /**
         * Any list missing from the response stays null.
         */
        private List<Banner> banners;
        private List<CategoryModel> categories;
        private List<Cartoon> hots;

        public List<Banner> getBanners() {
            return banners;
        }

        public List<CategoryModel> getCategories() {
            return categories;
        }

        public List<Cartoon> getHots() {
            return hots;
        }
    }
}
