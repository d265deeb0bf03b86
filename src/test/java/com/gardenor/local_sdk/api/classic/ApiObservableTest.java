/*
 * Checks the account calls of ApiObservable against ApiTestServer. Each test starts the server
 * again and takes the first locality's code as the cinema. The calls share one session: a signup
 * or a login switches it to that user, and the calls that follow, such as getUser, addCard or
 * addOrder, act for whoever the session holds. Refusals are checked through the ApiException's
 * code and message.
 */
package com.gardenor.local_sdk.api.classic;

import static com.gardenor.local_sdk.api.classic.ApiTestServer.book;
import static com.gardenor.local_sdk.api.classic.ApiTestServer.error;
import static com.gardenor.local_sdk.api.classic.ApiTestServer.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.IApiResultUser;
import com.bratadex.model.interfaces.ICard;
import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.IUser;
import com.gardenor.local_sdk.api.base.ApiException;
import com.gardenor.local_sdk.model.object.ApiResultMovieList;
import com.gardenor.local_sdk.model.object.ApiResultOrder;
import com.gardenor.local_sdk.model.object.ApiResultOrderTicket;
import com.gardenor.local_sdk.model.object.ApiResultRemoveCard;
import com.gardenor.local_sdk.model.object.ApiResultUser;
import com.gardenor.local_sdk.model.object.Order;
import com.gardenor.local_sdk.model.object.PostCard;
import com.gardenor.local_sdk.model.object.User;
import com.gardenor.local_sdk.model.object.WmpNetwork;
import com.gardenor.local_sdk.model.object.WmpTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import rx.Observable;

/** The account calls of ApiObservable against the replacement server (one session token). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiObservableTest {

    /**
     * One password serves every signup and every later login.
     */
    private static final String PASSWORD = "secret12";
    /**
     * The card the refusal test uses keeps the second field but has another number and an empty
     * name, and is refused.
     */
    private static final PostCard CARD = new PostCard("4000123456789", "lumiere1", "Ma carte", "", false);

    private final ApiObservable api = ApiObservable.INSTANCE;
    private ApiRequestParams cinema;

    @Before
    public void startServer() throws Exception {
        ApiTestServer.start();
        // Localities are asked for with the code "null", as on the splash screen.
        ApiRequestParams splash = new ApiRequestParams.Builder().theaterCode("null").build();
        String code = ((WmpNetwork) result(ApiObservableCache.INSTANCE.localities(splash))).getLocalities().get(0).getCode();
        cinema = new ApiRequestParams.Builder().theaterCode(code).build();
    }

    /**
     * Either argument may be null; the calls here work on the session user when no user is given.
     */
    private static ApiRequestParams with(IUser user, Object card) {
        ApiRequestParams params = new ApiRequestParams();
        params.user = user;
        params.postCard = card;
        return params;
    }

    private Observable<? extends IUser> signup(String email, String firstName) {
        // The site id is parsed from the theater code, so a non-numeric code throws
        // NumberFormatException.
        User user = new User(Integer.parseInt(cinema.theaterCode), email, PASSWORD, firstName, "Martin");
        return api.createUser(with(user, null));
    }

    /** Signs up a new user; the session is then logged in as it. */
    private IUser newUser() {
        // A random email keeps signups from hitting the 409 refusal for an email already
        // registered.
        return result(signup(UUID.randomUUID() + "@example.org", "Camille"));
    }

    private static IUser user(Observable<? extends IApiResultUser> call) {
        return ((ApiResultUser) result(call)).getFeed().getUser();
    }

    /**
     * Both the status code and the exact message must match.
     */
    private static void assertRefused(int code, String message, Observable<?> call) {
        ApiException error = (ApiException) error(call);
        assertEquals(code, error.getCode());
        assertEquals(message, error.getMessage());
    }

    private static List<String> numbers(IUser user) {
        return user.getCards().stream().map(ICard::getNumber).collect(Collectors.toList());
    }

    @Test
    public void signupCreatesTheUserAndLogsItIn() {
        String email = UUID.randomUUID() + "@example.org";
        IUser created = result(signup(email, "Léa"));
        assertFalse(created.isAnonymous());
        assertEquals(email, created.getEmail());
        assertEquals("Léa", created.getFirstname());
        assertEquals(cinema.theaterCode, String.valueOf(created.getSite().getId()));
        // getUser takes no arguments, so a matching id shows the signup logged the session in.
        assertEquals(created.getId(), user(api.getUser()).getId());
    }

    @Test
    public void signupWithARegisteredEmailIsRefused() {
        String email = UUID.randomUUID() + "@example.org";
        result(signup(email, "Léa"));
        // The first signup must succeed, so the second one with the same email gets the 409.
        assertRefused(409, "Cette adresse e-mail est déjà utilisée par un compte.", signup(email, "Léa"));
    }

    @Test
    public void loginLogsTheSessionInAsTheUser() {
        IUser first = newUser();
        // The second signup switches the session to the other user, so the login must switch it
        // back.
        newUser();
        assertEquals(first.getId(), user(api.login(first.getEmail(), PASSWORD)).getId());
        assertEquals(first.getId(), user(api.getUser()).getId());
    }

    @Test
    public void loginWithAWrongPasswordIsRefused() {
        IUser user = newUser();
        assertRefused(401, "Adresse e-mail ou mot de passe incorrect.", api.login(user.getEmail(), PASSWORD + "x"));
    }

    @Test
    public void addCardAddsItUnderItsName() {
        newUser();
        // No user is passed; the card goes to the user the session holds.
        IUser user = user(api.addCard(with(null, CARD)));
        assertEquals(List.of(CARD.getCardNumber()), numbers(user));
        assertEquals(CARD.getCardName(), user.getCards().get(0).getTitle());
    }

    @Test
    public void addCardWithAWrongPasswordIsRefused() {
        newUser();
        PostCard card = new PostCard("4000987654321", "lumiere1", "", "", false);
        assertRefused(401, "Mot de passe de la carte incorrect.", api.addCard(with(null, card)));
    }

    @Test
    public void removeCardTakesItOffTheUser() {
        newUser();
        result(api.addCard(with(null, CARD)));
        // The card is removed by passing the same card object, and a fresh getUser must then list
        // no cards.
        assertTrue(((ApiResultRemoveCard) result(api.removeCard(with(null, CARD)))).getDelete().isDeleted());
        assertTrue(numbers(user(api.getUser())).isEmpty());
    }

    @Test
    public void updateUserChangesItsNames() {
        IUser user = newUser();
        // The site, email and password stay the same and only the names change; the id must be
        // kept.
        User changed = new User(user.getSiteId(), user.getEmail(), PASSWORD, "Inès", "Moreau");
        IUser updated = user(api.updateUser(with(changed, null)));
        assertEquals(user.getId(), updated.getId());
        assertEquals("Inès Moreau", updated.getFullName());
        assertEquals("Inès Moreau", user(api.getUser()).getFullName());
    }

    @Test
    public void addOrderAttachesTheBookedOrderToTheUser() throws Exception {
        newUser();
        // The first movie that has a session gives the time to book.
        WmpTime time = ((ApiResultMovieList) result(ApiObservableCache.INSTANCE.getShowtimeList(cinema))).getFeed().getFeed()
                .stream().filter(m -> !m.getSessions().isEmpty()).findFirst().get().getSessions().get(0).getTimes().get(0);
        // The order is first booked and fetched through ApiObservableCache, then attached to the
        // account.
        Order booked = ((ApiResultOrderTicket) result(ApiObservableCache.INSTANCE.getTicket(book(time.getReservationUrl()),
                time, time.getLiteTheatre()))).getFeed().getBookingOrder();
        ApiRequestParams params = new ApiRequestParams();
        params.order = booked;

        IOrder added = ((ApiResultOrder) result(api.addOrder(params))).getSpecificWrapper().getOrder();
        assertEquals(booked.getOrderCode(), added.getOrderCode());
        List<IOrder> orders = user(api.getUser()).getOrders();
        assertEquals(List.of(booked.getOrderCode()), orders.stream().map(IOrder::getOrderCode).collect(Collectors.toList()));
        // The order was added while logged in, so it must not be marked as an anonymous user's.
        assertFalse(orders.get(0).isOfAnonymousUser());
    }
}
