package cn.jalnofen.lianyi.client.bean;

import cn.jalnofen.lianyi.client.model.Banner;

import com.joey.library.Entity.BaseResponseBean;

import java.util.List;

/**
 * Game home page: banners, the guess section (part1: two featured games, part2: the download row)
 * and the classification groups, one tab each. Every group is non-empty: its first game names the tab.
 */
public class GameHomeRes extends BaseResponseBean {
    private GameHomeResponseData data;

    public GameHomeResponseData getData() {
        return data;
    }

    public class GameHomeResponseData {
        private List<Banner> banners;
        private Guess guess;
        private List<List<GameInstance>> classification;

        public List<Banner> getBanners() {
            return banners;
        }

        public Guess getGuess() {
            return guess;
        }

        public List<List<GameInstance>> getClassification() {
            return classification;
        }
    }

    public class Guess {
        private List<GameInstance> part1;
        private List<GameInstance> part2;

        public List<GameInstance> getPart1() {
            return part1;
        }

        public List<GameInstance> getPart2() {
            return part2;
        }
    }
}
