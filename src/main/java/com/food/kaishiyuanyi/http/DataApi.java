/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Single that performs one
 * HTTP request per subscription and emits the Gson-parsed response bean. The calls fall into three
 * groups: text understanding, language, knowledge-base and NLP queries; venue, card, course,
 * booking and user-account calls under /service; and video calls under /omma_server. HttpUtil
 * obtains the implementation through Retrofit.create and forwards to it. Every path starts with a
 * slash, so it replaces any path on the base URL and keeps only its scheme and host.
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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 对外使用的接口
 */
public interface DataApi {


    /**
     * Each argument becomes a query parameter. Retrofit leaves a null String argument out of the
     * URL, while topn, an int, is always sent.
     */
    @GET("/athena/iss")
    Single<UnderstandingResultBean> getUnderstandingResult(@Query("ver") String ver,
                                                           @Query("topn") int topn,
                                                           @Query("appid") String appid,
                                                           @Query("method") String method,
                                                           @Query("text") String text,
                                                           @Query("uid") String uid);

    /**
     * Takes no arguments, so the request URL is always the same.
     */
    @GET("/tuling/ltr/v2/_help")
    Single<EngineInfoBean> getEngineInfo();

    /**
     * text and trackId are both plain query strings, so a null trackId drops that parameter rather
     * than sending an empty value.
     */
    @GET("/tuling/ltr/v2/process")
    Single<LanguageKindBean> getLanguageKind(@Query("text") String text,
                                             @Query("trackId") String trackId);

    /**
     * texts is one String, so several texts have to be joined into it before the call.
     */
    @GET("/tuling/ltr/v2/multi")
    Single<MultiLanguageKindBean> getMultiLanguageKind(@Query("texts") String texts,
                                                       @Query("trackId") String trackId);


    /**
     * wtime is a String here but an int in nlus. Both reach the server as text in the query
     * string.
     */
    @GET("/kbqa/query")
    Single<KbqaServiceBean> getKbqaService(@Query("text") String text,
                                           @Query("qalibs") String qalibs,
                                           @Query("uid") String uid,
                                           @Query("sid") String sid,
                                           @Query("wtime") String wtime);

    /**
     * The body bean is serialized to JSON by the Gson converter, and the fixed headers declare
     * JSON in both directions.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/kbqa/mnqr")
    Single<UpdateKnowledgeBaseBean> updateKnowledgeBase(@Body KnowledgeUpdateBean knowledgeUpdateBean);

    /**
     * stype and wtime are primitives and are always sent, even when 0. A null String argument such
     * as debug or pers_param is left out.
     */
    @GET("/nlp/parse")
    Single<NlusBean> nlus(@Query("pver") String pver,
                          @Query("text") String text,
                          @Query("skills") String skills,
                          @Query("uid") String uid,
                          @Query("stype") int stype,
                          @Query("wtime") int wtime,
                          @Query("debug") String debug,
                          @Query("pers_param") String pers_param);

    /**
     * A GET with four query values and no body.
     */
    @GET("/nlp/mngr")
    Single<SkillManagementBean> skillManagement(@Query("op") String op,
                                                @Query("vendor") String vendor,
                                                @Query("name") String name,
                                                @Query("version") String version);

    /**
     * Same JSON-in, JSON-out header pair as updateKnowledgeBase, with the compile parameters
     * carried in the body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/nlp/v2/compile")
    Single<UtgcBean> utgc(@Body UtgcParamBean utgcParamBean);

    /**
     * A POST whose only inputs are query parameters, so gymId goes into the URL and the request
     * body is empty. Most /service calls below follow this pattern unless they use Path or
     * FormUrlEncoded.
     */
    @POST("/service/index/slider-images")
    Single<AutoBeans> getImgs(@Query("gymId") int gymId);

    /**
     * Shares HomeCardBean with getSpotCards, so both lists are parsed with the same shape.
     */
    @POST("/service/card/list/recommend")
    Single<HomeCardBean> homeCards(@Query("gymId") int gymId, @Query("pageIndex") int pageIndex);

    @POST("/service/card/list/sport")
    Single<SpotBean> getSpots(@Query("gymId") int gymId);

    /**
     * All five ints are always sent. HttpUtil fixes pageIndex and card_type at 1 and exposes only
     * the first three.
     */
    @POST("/service/card/list/show")
    Single<HomeCardBean> getSpotCards(@Query("gymId") int gymId, @Query("typeId") int typeId, @Query("priceSort") int priceSort, @Query("pageIndex") int pageIndex, @Query("card_type") int card_type);

    /**
     * Retrofit URL-encodes the id before substituting it, so a slash in id becomes %2F and does
     * not create a new path segment.
     */
    @POST("/service/card/showdetail/{id}")
    Single<CardDetailBean> getCardDetail(@Path("id") String id);

    /**
     * gymId is a String here, whereas most other venue calls take an int.
     */
    @POST("/service/ticket/asynList")
    Single<SaiShisBean> getSaiShi(@Query("gymId") String gymId, @Query("priceSp") int priceSp, @Query("pageNum") int pageNum);

    /**
     * The id is inserted between fixed segments, so the final path is
     * /service/ticket/<id>/1/active-detail.
     */
    @POST("/service/ticket/{id}/1/active-detail")
    Single<SSBean> getSSDetail(@Path("id") String id);

    /**
     * HttpUtil always calls this with page 1 and pageSize 10.
     */
    @POST("/service/message/queryCooMessage")
    Single<HZBean> getHZs(@Query("gymId") int gymId, @Query("page") int page, @Query("pageSize") int pageSize);

    @POST("/service/message/queryCooMesById")
    Single<HZDetailBean> getHZsDetail(@Query("id") String id);

    /**
     * All four values are ints and are always present in the URL.
     */
    @POST("/service/course/asynList")
    Single<KCBean> getKcList(@Query("gymId") int gymId, @Query("courseType") int courseType, @Query("priceSort") int priceSort, @Query("page") int page);

    @POST("/service/course/viewCourse")
    Single<KCDetailBean> getKcDetail(@Query("courseId") String courseId);

    /**
     * Overloaded by argument type. Passing an int gymId selects this list call with four query
     * values, while passing a String id selects the detail call below.
     */
    @POST("/service/index/recommondFieldNew")
    Single<YuDingBean> getYuDingList(@Query("gymId") int gymId, @Query("typeId") int typeId, @Query("pageNum") int pageNum, @Query("isIndex") int isIndex);

    /**
     * Detail lookup that shares its name with the list call. Only the Path id distinguishes it.
     */
    @POST("/service/field/showdetail/{id}")
    Single<YuDingDetailBean> getYuDingList(@Path("id") String id);

    /**
     * FormUrlEncoded sends the fields as an application/x-www-form-urlencoded body, for example
     * mobile=...&userPwd=..., instead of in the URL. Retrofit rejects a form-encoded method that
     * has no Field parameter.
     */
    @Headers("host:host1")
    @FormUrlEncoded
    @POST("/service/user/doLogin")
    Single<LoginBean> login(@Field("mobile") String mobile, @Field("userPwd") String userPwd);

    /**
     * Unlike login, the mobile number and type travel as query parameters, and the body stays
     * empty.
     */
    @Headers("host:host1")
    @POST("/service/user/sendSMS")
    Single<LoginBean> getCode(@Query("mobile") String mobile, @Query("type") String type);

    /**
     * Three form fields in the same encoded body style as login.
     */
    @Headers("host:host1")
    @FormUrlEncoded
    @POST("/service/user/doRegister")
    Single<LoginBean> doRegister(@Field("mobile") String mobile, @Field("mobileCode") String mobileCode, @Field("userPwd") String userPwd);

    /**
     * The app_token goes in the form body with the other fields rather than in a header.
     */
    @Headers("host:host1")
    @FormUrlEncoded
    @POST("/service/my-center/alterPasswd")
    Single<LoginBean> alterPasswd(@Field("mobile") String mobile, @Field("mobileCode") String mobileCode, @Field("userPwd") String userPwd, @Field("app_token") String app_token);

    /**
     * Only the mobile number is sent, as a query parameter.
     */
    @Headers("host:host1")
    @POST("/service/user/forgetPwsSms")
    Single<LoginBean> forgetSMS(@Query("mobile") String mobile);

    /**
     * The field names differ from doRegister, using keyCode and pwd where doRegister uses
     * mobileCode and userPwd.
     */
    @Headers("host:host1")
    @FormUrlEncoded
    @POST("/service/user/resetPwd")
    Single<LoginBean> forgetPwd(@Field("mobile") String mobile,@Field("keyCode") String keyCode,@Field("pwd")String pwd);

    /**
     * Every string in the array is added as a request header. The VideoIdP body is serialized to
     * JSON by the Gson converter.
     */
    @Headers({"host:host2", "Content-Type: application/json", "Accept: */*", "Accept-Language: zh-cn", "Accept-Encoding: gzip, deflate, br", "User-Agent: omma2020/1 CFNetwork/1240.0.4 Darwin/20.5.0", "Authorization: YOUR_AUTHORIZATION_TOKEN", "Host: media-server.example"})
    @POST("/omma_server/api/101")
    Single<VideoId> getVideoId(@Body VideoIdP p);

    /**
     * Shares the host2 header with getVideoId but sends a shorter header set and a VideoIdP1 body.
     */
    @Headers({"host:host2", "Content-Type:application/json", "Accept: application/json"})
    @POST("/omma_server/api/121")
    Single<VideoOmma> getVideoUrl(@Body VideoIdP1 body);

}
