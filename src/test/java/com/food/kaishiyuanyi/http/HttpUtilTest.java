/*
 * Checks each HttpUtil call end to end against StubServer, blocking on every reply: venue lists
 * and details, account flows that need SMS codes and tokens, videos, and the language, knowledge
 * and skill services. StubServer keeps accounts, codes, QA libraries and skills in static maps for
 * the whole JVM, so tests that register use distinct mobiles and the skill test removes what it
 * adds.
 */
package com.food.kaishiyuanyi.http;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.food.kaishiyuanyi.bean.HomeCardBean;
import com.food.kaishiyuanyi.bean.KCBean;
import com.food.kaishiyuanyi.bean.KnowledgeUpdateBean;
import com.food.kaishiyuanyi.bean.LanguageKindBean;
import com.food.kaishiyuanyi.bean.UtgcParamBean;
import com.food.kaishiyuanyi.bean.VideoIdP;
import com.food.kaishiyuanyi.bean.VideoIdP1;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    private final HttpUtil http = HttpUtil.getInstance();

    /**
     * start returns at once when a server is already up, so other test classes in the same JVM
     * share it and its state.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        StubServer.start();
    }

    @Test
    public void homePageShowsItsGymsImagesAndCards() {
        // Expected ids, names and counts come from stubs/catalogue.json, which StubServer filters
        // by the gym id in the query.
        assertEquals("i1", http.getImgs(1).blockingGet().data.get(0).id);
        assertEquals(4, http.homeCards(1, 1).blockingGet().data.size());
    }

    @Test
    public void cardsOfOneSportAreFilteredAndSortedByPrice() {
        assertEquals("Badminton", http.getSpots(1).blockingGet().data.get(1).name);
        HomeCardBean cards = http.getSpotCards(1, 1, 1).blockingGet();
        // The two calls differ only in their last argument, and the order of c1 and c3 flips with
        // it, so that argument turns the price sort on.
        assertEquals(asList("c3", "c1"), asList(cards.data.get(0).id, cards.data.get(1).id));
        assertEquals("c1", http.getSpotCards(1, 1, 0).blockingGet().data.get(0).id);
        assertEquals("Swim a month", http.getCardDetail("c2").blockingGet().data.name);
        // A missing id comes back as an ordinary reply whose code field is 404, not as an error.
        assertEquals(404, http.getCardDetail("c9").blockingGet().code);
    }

    @Test
    public void competitions() {
        assertEquals("t2", http.getSaiShi("1").blockingGet().data.get(0).id);
        assertEquals(80, http.getSSDetail("t1").blockingGet().data.price, 0);
    }

    @Test
    public void cooperationMessages() {
        assertEquals(2, http.getHZs(1).blockingGet().data.size());
        assertEquals("Sponsors", http.getHZsDetail("m3").blockingGet().data.title);
    }

    @Test
    public void coursesOfEveryTypeByPrice() {
        KCBean courses = http.getKcList(1).blockingGet();
        assertEquals(asList("k2", "k1"), asList(courses.data.get(0).id, courses.data.get(1).id));
        assertEquals("Strength", http.getKcDetail("k3").blockingGet().data.name);
    }

    @Test
    public void fieldBooking() {
        // getYuDingList is overloaded: an int gym id gives a list, and a String id gives one
        // field's detail.
        assertEquals(1, http.getYuDingList(2).blockingGet().data.size());
        assertEquals("Court 2", http.getYuDingList("f2").blockingGet().data.name);
    }

    /**
     * Asks for a code, reads it back from StubServer, then registers; the reply code is 200 for a
     * new mobile and 409 when it is already taken.
     */
    private int register(String mobile, String password) {
        http.getCode(mobile, "1").blockingGet();
        return http.doRegister(mobile, StubServer.lastCode(mobile), password).blockingGet().code;
    }

    @Test
    public void registerThenLogInWithTheRightPasswordOnly() {
        assertEquals(200, register("1381", "secret"));
        // Passwords are compared exactly, so a change of case fails.
        assertEquals(401, http.login("1381", "Secret").blockingGet().code);
        // A token is a random UUID string, 36 characters with dashes, replaced on every login.
        assertEquals(36, http.login("1381", "secret").blockingGet().app_token.length());
        // URLS holds every URL asked for since the server started, queries included, so the
        // password must never have gone in a query string.
        assertFalse(StubServer.URLS.toString().contains("secret"));
        // None of these calls may write to the HttpLog tag.
        assertEquals(0, ShadowLog.getLogsForTag("HttpLog").size());
    }

    @Test
    public void changePasswordWithTheToken() {
        register("1382", "old");
        String token = http.login("1382", "old").blockingGet().app_token;
        // alterPasswd needs a code recorded by StubServer's sendSMS route plus the token from the
        // latest login, so this request has to reach that route.
        http.getCode("1382", "2").blockingGet();
        assertEquals(200, http.alterPasswd("1382", StubServer.lastCode("1382"), "new", token).blockingGet().code);
        assertEquals(200, http.login("1382", "new").blockingGet().code);
    }

    @Test
    public void resetForgottenPassword() {
        register("1383", "forgotten");
        // forgetSMS records its code under the forgetPwsSms route, the only kind resetPwd accepts,
        // and only for a mobile already registered.
        http.forgetSMS("1383").blockingGet();
        assertEquals(200, http.forgetPwd("1383", StubServer.lastCode("1383"), "new").blockingGet().code);
        assertEquals(200, http.login("1383", "new").blockingGet().code);
    }

    @Test
    public void videoIdThenPlayUrl() {
        VideoIdP video = new VideoIdP();
        video.name = "badminton-serve";
        VideoIdP1 id = new VideoIdP1();
        // The id from the name lookup feeds the play-URL lookup, and both go to the media host.
        id.id = http.getVideoId(video).blockingGet().id;
        assertEquals("http://media-server.example/v2.m3u8", http.getVideoUrl(id).blockingGet().url);
        video.name = "unknown";
        // A name missing from the catalogue's videos gives code 404 in the reply.
        assertEquals(404, http.getVideoId(video).blockingGet().code);
    }

    @Test
    public void understanding() {
        // The first result echoes the text sent, here book.
        assertEquals("book", http.getUnderstandingResult("1", 1, "app", "iss", "book", "u1").blockingGet().data.get(0).text);
    }

    @Test
    public void languagesAreToldApart() {
        // StubServer reports zh when a text has any ideographic character and en otherwise.
        assertEquals(asList("zh", "en"), http.getEngineInfo().blockingGet().languages);
        LanguageKindBean one = http.getLanguageKind("我想游泳", "t1").blockingGet();
        assertEquals(asList("zh", "t1"), asList(one.language, one.trackId));
        // Several texts go as one JSON array string; the mixed 羽毛球 court still counts as zh.
        String texts = GsonUtil.getInstance().toJson(asList("swim", "羽毛球 court"));
        assertEquals(asList("en", "zh"), http.getMultiLanguageKind(texts, "t3").blockingGet().languages);
    }

    @Test
    public void knowledgeBaseAnswersWhatItWasTaught() {
        KnowledgeUpdateBean update = new KnowledgeUpdateBean();
        update.qalib = "venue";
        update.qas = asList(new KnowledgeUpdateBean.QaBean());
        update.qas.get(0).question = "Open?";
        update.qas.get(0).answer = "At eight.";
        // count is the number of pairs sent in this update.
        assertEquals(1, http.UpdateKnowledgeBase(update).blockingGet().count);
        // Libraries are searched in the listed order and other was never filled, so the answer
        // comes from venue.
        assertEquals("At eight.", http.getKbqaService("Open?", "other,venue", "u1", "s1", "3").blockingGet().answer);
        // An unknown question gives code 404 rather than an error.
        assertEquals(404, http.getKbqaService("Where?", "venue", "u1", "s1", "3").blockingGet().code);
    }

    @Test
    public void parseWithAnInstalledSkill() {
        // Installed skills live in one sorted set for the whole JVM, so the delete at the end
        // keeps booking from showing up in later tests.
        assertEquals(asList("booking"), http.skillManagement("add", "venue", "booking", "1").blockingGet().skills);
        // Parsing keeps only the requested skills that are installed, so weather drops out.
        assertEquals(asList("booking"), http.nlus("2", "book", "weather,booking", "u1", 0, 3, "0", "").blockingGet().skills);
        assertEquals(asList(), http.skillManagement("delete", "venue", "booking", "1").blockingGet().skills);
    }

    @Test
    public void compileGrammar() {
        UtgcParamBean grammar = new UtgcParamBean();
        grammar.name = "booking";
        grammar.grammar = "<book> = book a court;";
        assertEquals("booking", http.utgc(grammar).blockingGet().name);
        grammar.grammar = "";
        // A grammar that is empty after trimming gives code 400.
        assertEquals(400, http.utgc(grammar).blockingGet().code);
    }
}
