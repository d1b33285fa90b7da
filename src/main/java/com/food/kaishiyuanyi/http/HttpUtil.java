/*
 * Singleton facade that every screen can call instead of touching Retrofit directly. The
 * constructor asks RetrofitHelper for the shared Retrofit and creates the DataApi proxy once. Each
 * public method forwards to that proxy, and some fill in fixed paging or sorting values so that
 * callers pass only an id. The returned Singles are cold: nothing is sent until a subscriber
 * attaches, and scheduling is left to the caller, for example through RxUtils.toSimpleSingle.
 */
package com.food.kaishiyuanyi.http;

import com.food.kaishiyuanyi.bean.AutoBeans;
import com.food.kaishiyuanyi.bean.CardDetailBean;
import com.food.kaishiyuanyi.bean.EngineInfoBean;
import com.food.kaishiyuanyi.bean.HZBean;
import com.food.kaishiyuanyi.bean.HZDetailBean;
import com.food.kaishiyuanyi.bean.HomeCardBean;
import com.food.kaishiyuanyi.bean.KCBean;
import com.food.kaishiyuanyi.bean.KCDetailBean;
import com.food.kaishiyuanyi.bean.KbqaServiceBean;
import com.food.kaishiyuanyi.bean.KnowledgeUpdateBean;
import com.food.kaishiyuanyi.bean.LanguageKindBean;
import com.food.kaishiyuanyi.bean.LoginBean;
import com.food.kaishiyuanyi.bean.MultiLanguageKindBean;
import com.food.kaishiyuanyi.bean.NlusBean;
import com.food.kaishiyuanyi.bean.SSBean;
import com.food.kaishiyuanyi.bean.SaiShisBean;
import com.food.kaishiyuanyi.bean.SkillManagementBean;
import com.food.kaishiyuanyi.bean.SpotBean;
import com.food.kaishiyuanyi.bean.UnderstandingResultBean;
import com.food.kaishiyuanyi.bean.UpdateKnowledgeBaseBean;
import com.food.kaishiyuanyi.bean.UtgcBean;
import com.food.kaishiyuanyi.bean.UtgcParamBean;
import com.food.kaishiyuanyi.bean.VideoId;
import com.food.kaishiyuanyi.bean.VideoIdP;
import com.food.kaishiyuanyi.bean.VideoIdP1;
import com.food.kaishiyuanyi.bean.VideoOmma;
import com.food.kaishiyuanyi.bean.YuDingBean;
import com.food.kaishiyuanyi.bean.YuDingDetailBean;

import io.reactivex.Single;

public class HttpUtil {

    /**
     * The volatile field makes a fully constructed instance visible to other threads once the
     * unlocked null check sees it.
     */
    private static volatile HttpUtil sInstance;
    //构造函数私有
    private HttpUtil(){
        // Creating the proxy here means the first HttpUtil.getInstance call also builds
        // RetrofitHelper, along with its OkHttp client and interceptors.
        mDataApi = RetrofitHelper.getInstance().getRetrofit()
                .create(DataApi.class);
    }

    /**
     * Assigned only in the constructor and reused for every call, so all requests share one
     * client.
     */
    private DataApi mDataApi;

    /**
     * The outer check skips locking after initialisation. The inner check stops two threads that
     * both saw null from each building an instance.
     */
    public static HttpUtil getInstance() {
        if (sInstance == null) {
            synchronized (HttpUtil.class) {
                if (sInstance == null) {
                    sInstance = new HttpUtil();
                }
            }
        }
        return sInstance;
    }


    /**
     * Pure pass-through. Each subscription to the returned Single issues a fresh GET.
     */
    public Single<UnderstandingResultBean> getUnderstandingResult(String ver,int topn,String appid,String method,String text,String uid){
        return mDataApi.getUnderstandingResult(ver,topn,appid,method,text,uid);
    }

    public Single<EngineInfoBean> getEngineInfo(){
        return mDataApi.getEngineInfo();
    }

    public Single<LanguageKindBean> getLanguageKind(String text, String trackId){
        return mDataApi.getLanguageKind(text,trackId);
    }

    public Single<MultiLanguageKindBean> getMultiLanguageKind(String texts, String trackId){
        return mDataApi.getMultiLanguageKind(texts,trackId);
    }

    public Single<KbqaServiceBean> getKbqaService(String text,String qalibs,String uid,String sid,String wtime){
        return mDataApi.getKbqaService(text,qalibs,uid,sid,wtime);
    }

    /**
     * Starts with a capital letter, unlike the DataApi method it forwards to, so callers must use
     * this spelling.
     */
    public Single<UpdateKnowledgeBaseBean> UpdateKnowledgeBase(KnowledgeUpdateBean knowledgeUpdateBean){
        return mDataApi.updateKnowledgeBase(knowledgeUpdateBean);
    }

    public Single<NlusBean> nlus(String pver,
                                 String text,
                                 String skills,
                                 String uid,
                                 int stype,
                                 int wtime,
                                 String debug,
                                 String pers_param){
        // Forwards all eight values in the same order the DataApi declaration expects.
        return  mDataApi.nlus(pver,text,skills,uid,stype,wtime,debug,pers_param);

    }

    public Single<SkillManagementBean> skillManagement(String op, String vendor, String name, String version){
        return  mDataApi.skillManagement(op, vendor, name, version);
    }

    public Single<UtgcBean> utgc(UtgcParamBean utgcParamBean){
        return  mDataApi.utgc(utgcParamBean);
    }

    /**
     * Pass-through for the slider-image list of one gymId.
     */
    public Single<AutoBeans> getImgs(int gymId) {
        return mDataApi.getImgs(gymId);
    }

    public Single<HomeCardBean> homeCards(int gymId, int pageIndex) {
        return mDataApi.homeCards(gymId, pageIndex);
    }

    public Single<SpotBean> getSpots(int gymId) {
        return mDataApi.getSpots(gymId);
    }

    /**
     * Always asks for pageIndex 1 with card_type 1, so callers cannot page beyond the first result
     * set through this method.
     */
    public Single<HomeCardBean> getSpotCards(int gymId, int typeId, int priceSort) {
        return mDataApi.getSpotCards(gymId, typeId, priceSort, 1, 1);
    }

    public Single<CardDetailBean> getCardDetail(String id) {
        return mDataApi.getCardDetail(id);
    }

    /**
     * Fixes priceSp at 1 and pageNum at 1. Only gymId varies.
     */
    public Single<SaiShisBean> getSaiShi(String gymId) {
        return mDataApi.getSaiShi(gymId, 1, 1);
    }

    public Single<SSBean> getSSDetail(String id) {
        return mDataApi.getSSDetail(id);
    }

    /**
     * Always requests page 1 with a pageSize of 10, so at most that first page is fetched.
     */
    public Single<HZBean> getHZs(int gymId) {
        return mDataApi.getHZs(gymId, 1, 10);
    }

    public Single<HZDetailBean> getHZsDetail(String id) {
        return mDataApi.getHZsDetail(id);
    }

    /**
     * Sends courseType -1, priceSort 1 and page 1 for every gymId.
     */
    public Single<KCBean> getKcList(int gymId) {
        return mDataApi.getKcList(gymId, -1, 1, 1);
    }

    public Single<KCDetailBean> getKcDetail(String courseId) {
        return mDataApi.getKcDetail(courseId);
    }

    /**
     * Int overload that sends typeId -1, pageNum 1 and isIndex 1. A String argument routes to the
     * detail overload below instead.
     */
    public Single<YuDingBean> getYuDingList(int gymId) {
        return mDataApi.getYuDingList(gymId, -1, 1, 1);
    }

    /**
     * Same name as the list method. Passing a String id selects the Path-based detail request.
     */
    public Single<YuDingDetailBean> getYuDingList(String id) {
        return mDataApi.getYuDingList(id);
    }

    /**
     * Both values are sent as form fields in the POST body.
     */
    public Single<LoginBean> login(String mobile, String userPwd) {
        return mDataApi.login(mobile, userPwd);
    }

    public Single<LoginBean> getCode(String mobile, String type) {
        return mDataApi.getCode(mobile, type);
    }

    public Single<LoginBean> doRegister(String mobile, String mobileCode, String userPwd) {
        return mDataApi.doRegister(mobile, mobileCode, userPwd);
    }

    /**
     * Passes app_token through unchanged as the fourth form field.
     */
    public Single<LoginBean> alterPasswd(String mobile, String mobileCode, String userPwd, String app_token) {
        return mDataApi.alterPasswd(mobile, mobileCode, userPwd, app_token);
    }

    public Single<LoginBean> forgetSMS(String mobile) {
        return mDataApi.forgetSMS(mobile);
    }

    public Single<LoginBean> forgetPwd(String mobile, String keyCode, String pwd) {
        return mDataApi.forgetPwd(mobile, keyCode, pwd);
    }


    /**
     * Both video calls forward their bean unchanged to be serialized as the JSON body.
     */
    public Single<VideoId> getVideoId(VideoIdP p) {
        return mDataApi.getVideoId(p);
    }

    public Single<VideoOmma> getVideoUrl(VideoIdP1 p) {
        return mDataApi.getVideoUrl(p);
    }
}
