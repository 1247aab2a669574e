/*
 * Holds the shop home reply: its data object carries the banners, the category grid and the hot
 * goods, each read through its own getter and none given a default.
 */
package cn.jalnofen.lianyi.client.bean;

import cn.jalnofen.lianyi.client.model.Banner;
import cn.jalnofen.lianyi.client.model.CategoryModel;
import cn.jalnofen.lianyi.client.shopmodel.GoodsInfo;

import com.joey.library.Entity.BaseResponseBean;

import java.util.List;

public class ShopHomeRes extends BaseResponseBean {
    /**
     * Null until filled, and the nested getters do not guard against a missing list, so each list
     * needs a null check.
     */
    private ShopHomeResponseData data;


    public ShopHomeResponseData getData() {
        return data;
    }

    public class ShopHomeResponseData {
        private List<Banner> banners;

        private List<CategoryModel> categories;

        private List<GoodsInfo> hots;

        public List<Banner> getBanners() {
            return banners;
        }

        public List<CategoryModel> getCategories() {
            return categories;
        }

        public List<GoodsInfo> getHots() {
            return hots;
        }
    }
}
