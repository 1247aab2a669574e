/*
 * Wraps the subscription reply; callers go from getData to getVideo to the two row lists.
 */
package cn.jalnofen.lianyi.client.bean;

import cn.jalnofen.lianyi.client.model.Vedio;

import com.joey.library.Entity.BaseResponseBean;

import java.util.List;

/**
 * Subscription page: the video part's two rows of videos.
 */
public class SubscibeBean extends BaseResponseBean {
    private SubscibeData data;

    public SubscibeData getData() {
        return data;
    }

    public class SubscibeData {
        /**
         * Null until set, so a chain such as getVideo().getPart1() needs a check at each step.
         */
        private Video video;

        public Video getVideo() {
            return video;
        }
    }

    public class Video {
        /**
         * Each row is its own list of Vedio items, kept in the order given.
         */
        private List<Vedio> part1;
        private List<Vedio> part2;

        public List<Vedio> getPart1() {
            return part1;
        }

        public List<Vedio> getPart2() {
            return part2;
        }
    }
}
