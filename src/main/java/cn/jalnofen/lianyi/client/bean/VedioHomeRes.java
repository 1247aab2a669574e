/*
 * Holds the video home reply; data nests the banner list, the category grid and the hot videos,
 * shaped like ShopHomeRes but with Vedio items in place of goods.
 */
package cn.jalnofen.lianyi.client.bean;

import cn.jalnofen.lianyi.client.model.Banner;
import cn.jalnofen.lianyi.client.model.CategoryModel;
import cn.jalnofen.lianyi.client.model.Vedio;

import com.joey.library.Entity.BaseResponseBean;

import java.util.List;

/**
 * 视频首页: banners, categories and hot videos.
 */
public class VedioHomeRes extends BaseResponseBean {
    private VedioHomeResponseData data;

    public VedioHomeResponseData getData() {
        return data;
    }

    public class VedioHomeResponseData {
        /**
         * Each of these lists stays null until set, because no empty default is created here.
         */
        private List<Banner> banners;
        private List<CategoryModel> categories;
        private List<Vedio> hots;

        public List<Banner> getBanners() {
            return banners;
        }

        public List<CategoryModel> getCategories() {
            return categories;
        }

        public List<Vedio> getHots() {
            return hots;
        }
    }
}
