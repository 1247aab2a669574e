/*
 * Wraps the app's HTTP calls to one server. Each public method fills a form or multipart body with
 * its arguments and passes it to the private post method, together with the Gson type of the reply
 * it expects. post enqueues the request on a shared OkHttp client. When the request completes,
 * post moves back through a Handler to the thread that built this object, parses the JSON there
 * and calls the listener's onSuccess, onFailure, onFinish or onNetError. Several methods read the
 * logged-in user from Cache to fill an id or userId field. Because the Handler ties all callbacks
 * to the constructing thread, the instance must first be built on a thread with a Looper.
 */
package cn.jalnofen.lianyi.client.net;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.model.Appraise;
import cn.jalnofen.lianyi.client.model.Building;
import cn.jalnofen.lianyi.client.model.City;
import cn.jalnofen.lianyi.client.model.Goods;
import cn.jalnofen.lianyi.client.model.Room;
import cn.jalnofen.lianyi.client.model.Service;
import cn.jalnofen.lianyi.client.model.Shop;
import cn.jalnofen.lianyi.client.model.ShopOrder;
import cn.jalnofen.lianyi.client.model.User;
import cn.jalnofen.lianyi.client.utils.LogUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.joey.library.Entity.BaseResponseBean;
import com.joey.library.net.HttpListener;
import com.joey.library.net.HttpListenerRep;
import com.joey.library.net.NetResult;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

public class NetAPI {
	private static final String TAG = "NetAPI";
	/**
	 * One client is reused for every request, so its connection pool and dispatcher threads are
	 * shared. OkHttp runs enqueued calls on its own threads, not the caller's.
	 */
	private OkHttpClient client;
	/**
	 * The shared instance is set both by getInstance and by every direct constructor call. So
	 * getInstance returns the most recently constructed object.
	 */
	private static NetAPI instance;
	/**
	 * Created without a Looper argument, so it is bound to the Looper of the thread that ran the
	 * constructor. post uses it to deliver every listener callback on that thread. On a thread
	 * with no Looper, new Handler() throws.
	 */
	Handler handler;
	/**
	 * Creates the instance only on the first call. Later calls return the same object, keeping one
	 * client and one Handler in use.
	 */
	public static NetAPI getInstance() {
		if (instance == null) {
			instance = new NetAPI();
		}
		return instance;
	}
	public NetAPI() {
		// Registers itself as the shared instance, so code that calls new directly replaces what
		// getInstance hands out.
		instance = this;
		client = new OkHttpClient();
		handler = new Handler();
	}

	/**
	 * 获取订单
	 */
	public void getShoporder(String orderid, HttpListener<ShopOrder> listener) {
		String url = "http://203.0.113.10:8080/ripplegetShoporder";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("orderid", orderid);
		// The anonymous TypeToken subclass keeps the full generic type NetResult<ShopOrder> at
		// runtime. Gson needs that to build the nested object; NetResult.class alone would lose
		// the ShopOrder part.
		post(url, builder.build(), new TypeToken<NetResult<ShopOrder>>() {
		}.getType(), listener);
	}

	/**
	 * 取消订单
	 */
	public void canelShoporder(String orderid, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripplecanelShoporder";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("orderid", orderid);
		// JsonElement leaves the reply payload as a generic JSON tree, so the listener reads
		// whatever shape the server returns.
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}

	/**
	 * 订单列表
	 */
	public void getShoporders(String accountid, int pageNum, int pageSize, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripplegetShoporders";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("accountid", accountid);
		// Paging values are sent as decimal strings, because form fields are text. For example,
		// pageNum 2 and pageSize 20 go out as pageNum=2 and pageSize=20.
		builder.add("pageNum", "" + pageNum);
		builder.add("pageSize", "" + pageSize);
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}

	/**
	 * 完成支付
	 */
	public void completePay(String orderId, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripplecompletePay";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		// The parameter is orderId, but the form field is the lower-case orderid used by the other
		// order calls.
		builder.add("orderid", orderId);
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}

	/**
	 * 新建订单
	 */
	public void newShoporder(ShopOrder order, HttpListener<ShopOrder> listener) {
		String url = "http://203.0.113.10:8080/ripplenewShoporder";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("mastername", order.getMastername());
		builder.add("mastermobile", order.getMastermobile());
		builder.add("masteraddress", order.getMasteraddress());
		builder.add("accountid", order.getAccountid());
		// Goods are flattened into indexed fields: two goods give items[0].itemid, items[0].num,
		// items[1].itemid and items[1].num. getGoods() must not be null. An empty list sends the
		// order with no items fields.
		for (int i = 0; i < order.getGoods().size(); i++) {
			builder.add("items[" + i + "].itemid", order.getGoods().get(i).getId());
			builder.add("items[" + i + "].num", "" + order.getGoods().get(i).getNumber());
		}
		post(url, builder.build(), new TypeToken<NetResult<ShopOrder>>() {
		}.getType(), listener);
	}

	/**
	 * 获取商品
	 */
	public void getShopitems(String catagoryid, HttpListener<ArrayList<Goods>> listener) {
		String url = "http://203.0.113.10:8080/ripplegetShopitems";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("catagoryid", catagoryid);
		// The reply is parsed straight into a list of Goods instead of being left as a JSON tree.
		post(url, builder.build(), new TypeToken<NetResult<ArrayList<Goods>>>() {
		}.getType(), listener);
	}

	// Sends no request; the listener is never called.
	public void getShops(HttpListener<ArrayList<Shop>> listener) {
	}

	public void getAllSupportCity(HttpListener<ArrayList<City>> listener) {
		// No fields are added, so the POST carries an empty form body.
		String url = "http://203.0.113.10:8080/ripplegetAllSupportCity";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		post(url, builder.build(), new TypeToken<NetResult<ArrayList<City>>>() {
		}.getType(), listener);
	}
	/**
	 * 获取楼栋
	 * 
	 * @param villageId
	 * @param listener
	 */
	public void getBuilding(String villageId, HttpListener<ArrayList<Building>> listener) {
		String url = "http://203.0.113.10:8080/ripplegetBuilding";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("villageId", villageId);
		post(url, builder.build(), new TypeToken<NetResult<ArrayList<Building>>>() {
		}.getType(), listener);
	}
	/**
	 * 获取房间
	 * 
	 * @param buildingId
	 * @param listener
	 */
	public void getRoom(String buildingId, HttpListener<ArrayList<Room>> listener) {
		String url = "http://203.0.113.10:8080/ripplegetRoom";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("buildingId", buildingId);
		post(url, builder.build(), new TypeToken<NetResult<ArrayList<Room>>>() {
		}.getType(), listener);
	}
	/**
	 * 验证房东
	 * 
	 * @param roomId
	 * @param mobile
	 * @param listener
	 */
	public void verifyOwner(String roomId, String mobile, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/rippleverifyOwner";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("roomId", roomId);
		// The room id and mobile number are sent together; the outcome comes back only in the JSON
		// result.
		builder.add("mobile", mobile);
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 注册
	 * 
	 * @param mobilephone
	 * @param password
	 * @param type
	 * @param roomid
	 * @param listener
	 */
	public void newUser(String mobilephone, String password, String type, String roomid,
			HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripple/user/userAction!newUser.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		// Phone and password are always sent; the next two fields are optional.
		builder.add("mobilephone", mobilephone);
		builder.add("password", password);
		// TextUtils.isEmpty treats null and the empty string alike. Either one leaves the field
		// out of the body entirely instead of sending it blank.
		if (!TextUtils.isEmpty(type)) {
			builder.add("type", type);
		}
		if (!TextUtils.isEmpty(roomid)) {
			builder.add("roomid", roomid);
		}
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 广告
	 * 
	 * @param listener
	 */
	public void getAdvertisement(HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripplegetAdvertisement";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		// The three advertisement methods call the same endpoint and differ only in the position
		// value sent here.
		builder.add("position", "AD_V1_INDEX_BANNER");
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 商城广告栏
	 * 
	 * @param listener
	 */
	public void getMallAdvertisement(HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripplegetAdvertisement";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("position", "AD_V1_JFSHOP_BANNER");
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 服务界面广告栏
	 * 
	 * @param listener
	 */
	public void getShopAdvertisement(HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripplegetAdvertisement";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("position", "AD_V1_SHOP_BANNER");
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 意见或建议
	 * 
	 * @param from
	 * @param title
	 * @param content
	 * @param listener
	 */
	public void newAdvice(String from, String title, String content, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripplenewAdvice";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("from", from);
		builder.add("title", title);
		builder.add("content", content);
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 报修种类
	 */
	public void getAllService(HttpListener<ArrayList<Service>> listener) {
		String url = "http://203.0.113.10:8080/ripplegetAllService";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		post(url, builder.build(), new TypeToken<NetResult<ArrayList<Service>>>() {
		}.getType(), listener);
	}
	/**
	 * 预约订单
	 * 
	 * @param accountid
	 * @param managerid
	 * @param servicetype
	 * @param gotime
	 * @param description
	 * @param imgs
	 * @param listener
	 */
	public void newOrder(String accountid, String managerid, String servicetype, String gotime, String description,
			ArrayList<String> imgs, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripplenewOrder";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("accountid", accountid);
		builder.add("managerid", managerid);
		builder.add("servicetype", servicetype);
		builder.add("gotime", gotime);
		builder.add("description", description);
		// imgs may be null here, which sends no image fields. Each url becomes imgs[i].imgurl, so
		// two urls give imgs[0].imgurl and imgs[1].imgurl.
		if (imgs != null) {
			for (int i = 0; i < imgs.size(); i++) {
				builder.add("imgs[" + i + "].imgurl", imgs.get(i));
			}
		}
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 上传图片
	 */
	public void uploadFile(File file, HttpListener<String> listener) {
		String url = "http://203.0.113.10:8080/ripple/user/userAction!setUserHeader.action";
		// Uses a multipart form, since the file content travels in the body. Cache.getUser() must
		// return a user, because its id is read without a null check.
		RequestBody requestBody = new MultipartBuilder().type(MultipartBuilder.FORM).addFormDataPart("id",
				Cache.getUser().getId())
				.addFormDataPart("uploadImg", file.getName(),
						RequestBody.create(MediaType.parse("image/png"), file))
				.build();
		// The expected reply payload is a plain String.
		post(url, requestBody, new TypeToken<NetResult<String>>() {
		}.getType(), listener);
	}
	/**
	 * 系统消息
	 */
	public void getAllSystemMessage(String accountid, int pageNum, int pageSize, HttpListener<JsonElement> listener) {
		// Uses the same paging field names and string conversion as getShoporders.
		String url = "http://203.0.113.10:8080/ripplegetAllSystemMessage";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("accountid", accountid);
		builder.add("pageNum", "" + pageNum);
		builder.add("pageSize", "" + pageSize);
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 发表文章
	 */
	public void newArticle(String authorid, String title, String content, String villageid, ArrayList<String> imgs,
			HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripplenewArticle";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("authorid", authorid);
		builder.add("title", title);
		builder.add("content", content);
		builder.add("villageid", villageid);
		// Unlike newOrder, imgs is read without a null check. Callers must pass a list, which may
		// be empty.
		for (int i = 0; i < imgs.size(); i++) {
			builder.add("imgs[" + i + "].imgurl", imgs.get(i));
		}
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 删除文章
	 */
	public void deleteArticle(String articleid, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/rippledeleteArticle";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("articleid", articleid);
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 获取文章
	 */
	public void getArticlesWithVillageId(String villageId, int pageNum, int pageSize, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripplegetArticlesWithVillageId";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("villageId", villageId);
		builder.add("pageNum", "" + pageNum);
		builder.add("pageSize", "" + pageSize);
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 回复美文
	 */
	public void replyArticle(String articleid, String accountid, String content, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripplereplyArticle";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("articleid", articleid);
		builder.add("accountid", accountid);
		builder.add("content", content);
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 收藏文章
	 */
	public void zanArticle(String articleid, String accountid, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripplezanArticle";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("articleid", articleid);
		builder.add("accountid", accountid);
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 获取评论
	 */
	public void getArticleReplys(String articleid, int pageNum, int pageSize, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripplegetArticleReplys";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("articleid", articleid);
		builder.add("pageNum", "" + pageNum);
		builder.add("pageSize", "" + pageSize);
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 用户登录
	 * 
	 * @param value
	 * @param password
	 * @param listener
	 */
	public void login(String value, String password, HttpListener<User> listener) {
		String url = "http://203.0.113.10:8080/ripple/user/userAction!login.action";
		// Only the url is logged; the credentials travel in the body below.
		Log.i(TAG, "login: "+url);
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("value", value);
		builder.add("password", password);

		// The reply is parsed into a User object, unlike most calls here, which keep the payload
		// as a JsonElement.
		post(url, builder.build(), new TypeToken<NetResult<User>>() {
		}.getType(), listener);
	}
	/**
	 * 获取验证码
	 * 
	 * @param mobile
	 * @param listener
	 */
	public void getVerifyCode(String mobile, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripple/user/userAction!getVerifyCode.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		// The mobile parameter goes out under the field name mobilephone, as in the other account
		// calls.
		builder.add("mobilephone", mobile);
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 判断验证码
	 * 
	 * @param mobile
	 * @param verifyCode
	 * @param listener
	 */
	public void checkVerifyCode(String mobile, String verifyCode, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripple/user/userAction!checkVerifyCode.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("mobilephone", mobile);
		builder.add("verifyCode", verifyCode);
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 重置密码
	 * 
	 * @param mobile
	 * @param verifyCode
	 * @param newPassword
	 * @param listener
	 */
	public void resetPassword(String mobile, String verifyCode, String newPassword, HttpListener<JsonElement> listener) {
		// The verify code and the new password are sent together in this single request.
		String url = "http://203.0.113.10:8080/ripple/user/userAction!checkAndChangePwd.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("mobilephone", mobile);
		builder.add("verifyCode", verifyCode);
		builder.add("newPassword", newPassword);
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}

	/**
	 * 用户直接获取订单
	 */
	public void userGetOrder(String accountid, int pageNum, int pageSize, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/rippleuserGetOrder";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("accountid", accountid);
		builder.add("pageNum", "" + pageNum);
		builder.add("pageSize", "" + pageSize);
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 新建投诉
	 */
	public void newComplain(String from, String to, String content, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripplenewComplain";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("from", from);
		builder.add("to", to);
		builder.add("content", content);
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 用户修改信息
	 * 
	 * @param key
	 * @param value
	 * @param listener
	 */
	public void updateUser(String key, String value, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripple/user/userAction!updateUser.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		// Sends the current user's id plus one field chosen by the caller. For example, key
		// "nickname" with value "x" sends id and nickname=x. Cache.getUser() must be non-null
		// here.
		builder.add("id", Cache.getUser().getId());
		builder.add(key, value);

		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
				}.getType(), listener);
	}
	/**
	 * 评论订单
	 */
	public void newAppraise(String orderId,Appraise appraise, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripplenewAppraise";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("orderid", orderId);
		// Scores become strings by appending "". The same conversion on getContent() sends the
		// text "null" when the content is null.
		builder.add("workerquality", appraise.getWorkerquality()+"");
		builder.add("workerattitude", appraise.getWorkerattitude()+"");
		builder.add("managerquality", appraise.getManagerquality()+"");
		builder.add("managerattitude", appraise.getManagerattitude()+"");
		builder.add("content", appraise.getContent()+"");
		// getImgs() must not be null; each image's url is sent as imgs[i].imgurl.
		for (int i = 0; i < appraise.getImgs().size(); i++) {
			builder.add("imgs[" + i + "].imgurl", appraise.getImgs().get(i).getImgurl());
		}
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	/**
	 * 获取用户信息
	 */
	public void getUserByID(HttpListener<User> listener) {
		String url = "http://203.0.113.10:8080/ripple/user/userAction!getUserById.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		// Asks for the cached user's own record, so a user must already be in Cache.
		builder.add("id", Cache.getUser().getId());
		post(url, builder.build(), new TypeToken<NetResult<User>>() {
		}.getType(), listener);
	}
	/**
	 * 视频
	 * 
	 */
	public void getVedioListByCategory(String categoryId, int pageNum, int pageSize,
			HttpListener listener) {
		String url = "http://203.0.113.10:8080/ripple/videoAction!getVideosByCategory.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("categoryId", categoryId);
		builder.add("page", pageNum + "");
		builder.add("rows", pageSize + "");
		// When no user is cached, the request still goes out with userId "1". page and rows carry
		// pageNum and pageSize under this endpoint's field names.
		builder.add("userId", Cache.getUser() == null ? "1" : Cache.getUser().getId());
		// The raw HttpListener and the LinkedTreeMap type make Gson decode the payload into nested
		// maps and lists instead of a model class. JSON numbers inside arrive as Double.
		post(url, builder.build(), new TypeToken<NetResult<LinkedTreeMap>>() {
		}.getType(), listener);
	}
	public void getVedioDetailInfo(String vedioId, HttpListener listener) {
		String url = "http://203.0.113.10:8080/ripple/videoAction!getVideoById.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("id", vedioId );
		// Detail lookups send the item's id as id, with the same userId fallback as the list
		// calls.
		builder.add("userId", Cache.getUser() == null ? "1" : Cache.getUser().getId());
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	
	/**
	 * 音乐
	 */
	public void getMusicListByCategory(String categoryId, int pageNum, int pageSize,
			HttpListener listener) {
		// Same request shape as the video list; only the endpoint differs.
		String url = "http://203.0.113.10:8080/ripple/musicAction!getMusicsByCategory.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("categoryId", categoryId);
		builder.add("page", pageNum + "");
		builder.add("rows", pageSize + "");
		builder.add("userId", Cache.getUser() == null ? "1" : Cache.getUser().getId());
		post(url, builder.build(), new TypeToken<NetResult<LinkedTreeMap>>() {
		}.getType(), listener);
	}
	
	/**
	 * 游戏
	 */
	public void getGameListByCategory(String categoryId, int pageNum, int pageSize,
			HttpListener listener) {
		String url = "http://203.0.113.10:8080/ripple/appAction!getAppsByCategory.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("categoryId", categoryId);
		builder.add("page", pageNum + "");
		builder.add("rows", pageSize + "");
		builder.add("userId", Cache.getUser() == null ? "1" : Cache.getUser().getId());
		post(url, builder.build(), new TypeToken<NetResult<LinkedTreeMap>>() {
		}.getType(), listener);
	}
	/**
	 * 漫画
	 */
	public void getCartoonListByCategory(String categoryId, int pageNum, int pageSize,
			HttpListener listener) {
		String url = "http://203.0.113.10:8080/ripple/comicAction!getComicsByCategory.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("categoryId", categoryId);
		builder.add("page", pageNum + "");
		builder.add("rows", pageSize + "");
		builder.add("userId", Cache.getUser() == null ? "1" : Cache.getUser().getId());
		post(url, builder.build(), new TypeToken<NetResult<LinkedTreeMap>>() {
		}.getType(), listener);
	}
	public void getCartoonDetailInfo(String cartoonId, HttpListener listener) {
		String url = "http://203.0.113.10:8080/ripple/comicAction!getComicById.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("id", cartoonId );
		builder.add("userId", Cache.getUser() == null ? "1" : Cache.getUser().getId());
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	public void getGameDetailInfo(String gameId, HttpListener listener) {
		String url = "http://203.0.113.10:8080/ripple/appAction!getAppById.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("id", gameId );
		builder.add("userId", Cache.getUser() == null ? "1" : Cache.getUser().getId());
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	
	
	
	/**
	 * 商城
	 * 
	 * @param categoryId
	 * @param pageNum
	 * @param pageSize
	 * @param listener
	 */
	public void getGoodsListByCategory(String categoryId, int pageNum, int pageSize,
			HttpListener listener) {
		String url = "http://203.0.113.10:8080/ripple/itemAction!getItemsByCategory.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("categoryId", categoryId);
		builder.add("page", pageNum + "");
		builder.add("rows", pageSize + "");
		builder.add("userId", Cache.getUser() == null ? "1" : Cache.getUser().getId());
		post(url, builder.build(), new TypeToken<NetResult<LinkedTreeMap>>() {
		}.getType(), listener);
	}
	
	//得到商品详情通过商品ID
	public void getGoodsDetailInfoById(String id,HttpListener listener){
		String url = "http://203.0.113.10:8080/ripple/itemAction!getItemById.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("id", id);
		builder.add("userId", Cache.getUser() == null ? "1" : Cache.getUser().getId());
		// Unlike the other detail calls, this one asks Gson for a LinkedTreeMap payload instead of
		// a JsonElement.
		post(url, builder.build(), new TypeToken<NetResult<LinkedTreeMap>>() {
		}.getType(), listener);
	}
	
	public void getPriceByType(String id,List<String> valueList,HttpListener listener){
		String url = "http://203.0.113.10:8080/ripple/itemAction!getPriceByValue.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("id", id);
		builder.add("userId", Cache.getUser() == null ? "1" : Cache.getUser().getId());
		// Option values are numbered from 1, not 0: a list ["a","b"] sends valueId1=a and
		// valueId2=b. valueList must not be null; an empty list sends no valueId fields.
		for (int i = 0; i < valueList.size(); i++) {
			builder.add("valueId"+(i+1),valueList.get(i));
		}
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	
	public void checkCreditEnough(String id,List<String> valueList,int buyNum,HttpListener listener){
		String url = "http://203.0.113.10:8080/ripple/itemAction!checkCreditEnough.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("id", id);
		// buyNum is sent as a decimal string, alongside the same numbered option values as in
		// getPriceByType.
		builder.add("buyNum", buyNum+"");
		builder.add("userId", Cache.getUser() == null ? "1" : Cache.getUser().getId());
		for (int i = 0; i < valueList.size(); i++) {
			builder.add("valueId"+(i+1),valueList.get(i));
		}
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	public void getAllOrders(String userid,HttpListener listener){
		String url = "http://203.0.113.10:8080/ripple/itemAction!getOrdersByUserId.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		// Uses the userid argument as given, with no fallback to the cached user.
		builder.add("userId", userid);
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	
	public void purchaseReq(String goodsId,String address,String contactName,String mobilephone,List<String> valueList,int buyNum,HttpListener listener){
		String url = "http://203.0.113.10:8080/ripple/itemAction!buyAndGetOrder.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("id", goodsId);
		builder.add("address", address);
		// contactName is sent under the shorter field name contact.
		builder.add("contact", contactName);
		builder.add("mobilephone", mobilephone);
		for (int i = 0; i < valueList.size(); i++) {
			builder.add("valueId"+(i+1),valueList.get(i));
		}
		builder.add("buyNum", buyNum+"");
		// userId comes from the cache, not from the arguments, with the same "1" fallback.
		builder.add("userId", Cache.getUser() == null ? "1" : Cache.getUser().getId());
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
		}.getType(), listener);
	}
	public void getForgetPwdByCode(String mobile, HttpListener<JsonElement> listener) {
		String url = "http://203.0.113.10:8080/ripple/user/userAction!getBackPwdByCode.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("mobilephone", mobile);
		post(url, builder.build(), new TypeToken<NetResult<JsonElement>>() {
				}.getType(), listener);
	}
	
	/**
	 * Every request method ends here. type is used only for listeners that are not
	 * HttpListenerRep, because those listeners parse the JSON themselves.
	 */
	private void post(String url, RequestBody requestBody, final Type type, final HttpListener listener) {
		try {
			// An exception while writing the body into a scratch buffer is only printed; the
			// request is still built and sent below.
			Buffer buffer = new Buffer();
			requestBody.writeTo(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final Request request = new Request.Builder().url(url).post(requestBody).build();

		// enqueue returns at once. Both callback methods below run on an OkHttp worker thread, not
		// the caller's.
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
						// Connection and transport failures reach onNetError on the Handler's
						// thread. onFinish is not called on this path.
						handler.post(new Runnable() {
							@Override
							public void run() {
								listener.onNetError();
							}
						});
			}

			@Override
			public void onResponse(final Response response) throws IOException {
				// The body is read here, off the main thread, since reading it is network I/O;
				// string() also closes it, an error answer's too.
				final String resultJson;
				try {
					resultJson = response.body().string();
				} catch (IOException e) {
					// A body that fails to read is handled like a connection failure, reusing
					// onFailure above so the listener gets onNetError.
					onFailure(response.request(), e);
					return;
				}
				// Parsing and every listener call move to the Handler's thread, which is the
				// thread that constructed this object.
				handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							// A non-2xx status becomes an exception, so it falls into the catch
							// below and reaches onNetError, not onFailure. The body already read
							// is ignored.
							if (!response.isSuccessful()) {
								throw new IOException("Unexpected code " + response);
							}
							LogUtils.i("-----------", "..." + response.body());
							LogUtils.i("-----------", "..." + resultJson);
							// For HttpListenerRep listeners, the listener's own parse turns the
							// text into a BaseResponseBean, and the type argument is not used.
							if (listener instanceof HttpListenerRep) {
								final HttpListenerRep httpListenerRep = ((HttpListenerRep) listener);
								BaseResponseBean result = (BaseResponseBean) httpListenerRep.parse(resultJson);
								if (result.isSuccess()) {
									// 成功
									httpListenerRep.onSuccess(result);
								} else {
									// 失败了
									httpListenerRep.onFailure(result);
								}
							} else {
								Gson gson = new Gson();

								// Gson builds the NetResult with the type token the caller passed.
								// An empty body makes fromJson return null, so isSuccess throws
								// and the catch reports onNetError.
								NetResult result = gson.fromJson(resultJson, type);

								if (result.isSuccess()) {
									// 成功
									listener.onSuccess(result);
								} else {
									// 失败了
									listener.onFailure(result);
								}
							}
							// Reached only after onSuccess or onFailure returns normally. A
							// non-2xx status, a parse error or an exception thrown from either
							// callback skips it.
							listener.onFinish();
						} catch (Exception e) {
							// an error answer, a reply that can't be read or a failing listener
							e.printStackTrace();
							// If onSuccess or onFailure itself threw, this runs after it, so the
							// listener can see both a result and onNetError.
							listener.onNetError();
						}
					}
				});
			}

		});
	}


}
