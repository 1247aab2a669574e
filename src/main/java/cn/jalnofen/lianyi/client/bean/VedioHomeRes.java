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

    public void setData(VedioHomeResponseData data) {
        this.data = data;
    }

    public class VedioHomeResponseData {
        private List<CategoryModel> categories;

        public List<CategoryModel> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoryModel> categories) {
            this.categories = categories;
        }

        private List<Vedio> hots;

        public List<Vedio> getHots() {
            return hots;
        }

        public void setHots(List<Vedio> hots) {
            this.hots = hots;
        }

        private List<Banner> banners;

        public List<Banner> getBanners() {
            return banners;
        }

        public void setBanners(List<Banner> banners) {
            this.banners = banners;
        }
    }
}
