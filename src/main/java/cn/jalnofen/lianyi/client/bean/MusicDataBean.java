/*
 * Holds the data of a music home response: a list of category models, a list of hot Music items
 * and a list of banners, each a plain field of the data object, next to the inherited base
 * response fields.
 */
package cn.jalnofen.lianyi.client.bean;

import cn.jalnofen.lianyi.client.model.Banner;
import cn.jalnofen.lianyi.client.model.CategoryModel;
import cn.jalnofen.lianyi.client.model.Music;

import com.joey.library.Entity.BaseResponseBean;

import java.util.List;

public class MusicDataBean extends BaseResponseBean {
    private MusicHomeResponseData data;


    public MusicHomeResponseData getData() {
        return data;
    }

    public void setData(MusicHomeResponseData data) {
        this.data = data;
    }

    public class MusicHomeResponseData {
        private List<CategoryModel> categories;

        public List<CategoryModel> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoryModel> categories) {
            this.categories = categories;
        }

        private List<Music> hots;

        public List<Music> getHots() {
            return hots;
        }

        public void setHots(List<Music> hots) {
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

    @Override
    public String toString() {
        // Needs data, banners and hots all non-null, or it throws NullPointerException; the
        // banners list is printed after "data=" and the hots list after "music=".
        return "MusicDataBean{" +
                "data=" + data.banners.toString() + "}music="+data.hots.toString()+"}";
    }
}
