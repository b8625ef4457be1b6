/*
 * Runs one two-player online match over a Warp multiplayer client, with a fallback to a game
 * against the AI. A lazily created single controller registers four listener objects that call
 * back into it. callOnlineMatch connects, and then onConnectDone, onJoinRoomDone, onRoomCreated,
 * onSubscribeRoomDone and onUserJoinedRoom move currentState through joining or creating,
 * subscribing, waiting and playing. Game events go out as JSON over UDP, each stamped with a
 * rising per-sender counter and kept in backupVector. onUpdatePeersReceived applies a peer message
 * only when its counter is the next one, and asks the peer to resend from the first missing
 * counter. updateController's timeout checks depend on it being called again and again; it sends
 * the one-time profile message, requests resends and, once a timeout passes, falls back through
 * removeRoomAndJoinGame, with static flags on MyGameCanvas and Constants sharing connection and
 * bot state with the game.
 */
package com.garlevel.multiplayer;

import android.os.Handler;
import android.util.Log;

import com.garlevel.gamehelper.GameActivity;
import com.garlevel.help.HelpPainter;
import com.garlevel.menu.WinMenu;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.MyGameEngine;
import com.braranix.sachinsagalite.ShopConstants;
import com.shephertz.app42.gaming.multiplayer.client.WarpClient;
import com.shephertz.app42.gaming.multiplayer.client.events.ChatEvent;
import com.shephertz.app42.gaming.multiplayer.client.events.ConnectEvent;
import com.shephertz.app42.gaming.multiplayer.client.events.RoomData;
import com.shephertz.app42.gaming.multiplayer.client.events.RoomEvent;
import com.shephertz.app42.gaming.multiplayer.client.events.UpdateEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the fallback callback, so other code holding a FallbackInterface can make this
 * controller drop the online match and start an AI game.
 */
public class WarpController implements FallbackInterface {

    /**
     * Values held in currentState; the connection callbacks advance it, and onRecoverconnection
     * picks which step to retry from it.
     */
    public static final int CheckingGame = 0;
    public static final int StateJoiningRoom = 1;
    public static final int StateCreatingRoom = 2;
    public static final int StateSubscribingRoom = 3;
    public static final int StateWaitingForUser = 4;
    public static final int StatePlaying = 5;
    /**
     * Stays -1 until resetMultiplayer or a successful onConnectDone sets CheckingGame; it is
     * static so getCurrentState can be read without an instance.
     */
    public static int currentState = -1;
    /**
     * JSON keys of peer messages; the receiving side looks fields up by these exact strings, so
     * both players must use the same set.
     */
    public static String userUniqueIDKey = "USERNAME";

    public static String playerActualNamwKey = "playerName";
    public static String playerPicKey = "playerPic";

    public static String avarageLevelKey = "AVARGE_LEVEL";
    public static String scoreKey = "TOTAL_RUN";
    public static String totalBallCountKey = "TOTAL_BALL_COUNT";
    public static String total_XP_LEVEL_key = "XP_LEVEL";
    public static String total_REWARD_COINS_Key = "REWARD_COINS";

    public static String messageCountKey = "CNT";
    public static String messageTypeKey = "ISREQUEST";
    public static String userEventID = "userEventID";
    public static String overCountKey = "overCount";

    /**
     * Values of the userEventID field; onUpdatePeersReceived dispatches on them, and
     * updateProperty sends nothing for an event string outside this set.
     */
    public static String OVER_COMPLETE_VENT = "ballComplete";
    public static String PLAY_NEXT_OVER_EVENT = "playNextball";
    public static String UPDATE_SCORE_EVENT = "updateScoreEvent";
    public static String UPDATE_REWARD_EVENT = "rewardEvents";
    public static String DUMMY_EVENT = "dummyEvent";
    public static String OppPause = "OppPause";
    public static String OppResume = "OppResume";

    public static String REMATCH_REQUEST_EVENT = "rematchRequestEvent";
    public static String REMATCH_REQUEST_ACCEPTED_EVENT = "rematchRequestAcceptedEvent";
    public static String REMATCH_REQUEST_REJECTED_EVENT = "rematchRequestRejectedEvent";

    /**
     * holdTime marks when a newly created room began waiting for a second player, -1 when cleared;
     * waitTime is the start of the timeout measured in updateController, -1 meaning no timeout is
     * running.
     */
    static long holdTime = -1;
    static long waitTime = -1;
    /**
     * Timeout limits in seconds: before the game starts, more than 15 without an opponent leads to
     * the AI fallback; after it starts, more than 10 without the opponent's profile does the same.
     */
    static int BEFORE_SERVER_CONNECT_TIME = 15;
    static int AFTER_SERVER_CONNECT_TIME = 10;
    public static boolean IsJoinCalled = false;

    /**
     * Values of the ISREQUEST field: 0 marks a counted game message that the receiver applies in
     * order, and 1 marks a request asking the peer to resend starting from a counter.
     */
    private static final int ACTUALDATA = 0;
    private static final int IsRequest = 1;
    private static WarpController instance;
    private WarpClient warpClient;
    ConnectionListner connectionListner;
    RoomListner roomListener;
    ZoneListner zoneListener;
    NotificationListner notificationListner;
    private boolean isConnected = false;
    private boolean isNewRoomCreated = false;
    private boolean isGameStarted = false;
    private String userUnique;
    private GameActivity activity;
    private Handler handler = new Handler();
    /**
     * Outgoing counted messages stored by updateProperty and SendInitialData; retransmitData
     * treats index n-1 as the message with counter n, and resetMultiplayer clears it together with
     * count.
     */
    private Vector<JSONObject> backupVector = new Vector<>();
    /**
     * Counter for this side's outgoing messages; it is incremented before each send, so the first
     * message after a reset carries 1.
     */
    private int count = 0;
    /**
     * Highest peer counter applied so far; a data message is applied only when its counter equals
     * this plus one.
     */
    private int prevouscnt = 0;
    /**
     * Highest peer counter seen at all, applied or not; a gap between this and prevouscnt makes
     * the next updateController call ask for a resend.
     */
    private int latestCnt = 0;
    /**
     * Empty string means no room is known; disconnectOnlineMatch tests for it before leaving and
     * deleting a room.
     */
    private static String roomId = "";
    /**
     * One scratch JSON object shared by every send method and the receive runnable; it holds
     * whichever message was built or parsed last.
     */
    private JSONObject gameObject;

    long waitTimeForSwitchMainmenu = -1;
    boolean isRemoveRoomAndJoinGame = false;


    public static String getRoomId() {
        return roomId;
    }

    /**
     * Building the controller initializes the client, which in turn creates and registers the
     * listener set through getMyWarpClient.
     */
    public WarpController() {
        initApp();
    }

    public void onChatReceivedDone(ChatEvent arg0) {

    }

    /**
     * Sets up the client with the app credentials before getMyWarpClient fetches its instance; if
     * this throws, the exception is only printed, and callOnlineMatch retries getMyWarpClient
     * later while warpClient is null.
     */
    private void initApp() {

        try {

            WarpClient.initialize("YOUR_APP42_API_KEY", "YOUR_APP42_SECRET_KEY");
            warpClient = getMyWarpClient();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isGameStarted() {
        return isGameStarted;
    }

    /**
     * Only restarts the timeout clock; called once isGameStarted is true, it opens the 10-second
     * window in which the opponent's profile must arrive.
     */
    public void ConnectToServerAndStartmatch() {
        waitTime = System.currentTimeMillis();
    }

    /**
     * Puts the controller back to CheckingGame with all counters at zero and the backup cleared,
     * so the next match counts from 1 on both the sending and the receiving side; it also clears
     * the bot flag and the profile flags on MyGameCanvas.
     */
    public void resetMultiplayer() {
        waitTime = -1;
        holdTime = -1;
        isConnected = false;
        isNewRoomCreated = false;
        isGameStarted = false;
        roomId = "";
        IsJoinCalled = false;
        currentState = CheckingGame;
        latestCnt = 0;
        prevouscnt = 0;
        count = 0;
        holdTime = -1;
        MyGameCanvas.isReceiveOpponentAllProperty = false;
        MyGameCanvas.isSendAllProperty = false;
        backupVector.removeAllElements();
        Constants.IsPlayingBot = false;
    }

    /**
     * Creates the single controller on first use; that construction is also what initializes the
     * client.
     */
    public static WarpController getInstance() {
        if (instance == null) {
            instance = new WarpController();
        }
        return instance;
    }

    /**
     * Each call makes a new random id from WarpConstant; it tags every outgoing message so the
     * receiver can drop its own echoes, and createGame passes it as the room owner.
     */
    public void setActivity(GameActivity activity) {
        this.activity = activity;
        // Generate unique user id
        WarpConstant.UserUniqueID = WarpConstant.getRandomHexString(10);
        this.userUnique = WarpConstant.UserUniqueID;
    }

    /**
     * Builds listeners only while warpClient is null, so each client instance gets one set;
     * disconnectOnlineMatch removes them and nulls the field, and the next call registers a fresh
     * set.
     */
    public WarpClient getMyWarpClient() {
        if (warpClient == null) {
            try {
                warpClient = WarpClient.getInstance();
                connectionListner = new ConnectionListner(this);
                zoneListener = new ZoneListner(this);
                roomListener = new RoomListner(this);
                notificationListner = new NotificationListner(this);
                addListner();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return warpClient;
    }

    /**
     * Registers all four listeners, so connection, zone, room and notification callbacks reach
     * this controller.
     */
    private void addListner() {
        warpClient.addConnectionRequestListener(connectionListner);
        warpClient.addZoneRequestListener(zoneListener);
        warpClient.addRoomRequestListener(roomListener);
        warpClient.addNotificationListener(notificationListner);
    }

    /**
     * Each removal is guarded, because the client or a listener may never have been created if
     * getMyWarpClient failed partway through.
     */
    private void removeListner() {
        if (warpClient != null) {
            if (connectionListner != null)
                warpClient.removeConnectionRequestListener(connectionListner);
            if (zoneListener != null)
                warpClient.removeZoneRequestListener(zoneListener);
            if (roomListener != null)
                warpClient.removeRoomRequestListener(roomListener);
            if (notificationListner != null)
                warpClient.removeNotificationListener(notificationListner);
        }
    }

    public RoomListner getRoomListener() {
        return roomListener;
    }

    public ZoneListner getZoneListener() {
        return zoneListener;
    }

    public ConnectionListner getConnectionListner() {
        return connectionListner;
    }

    /**
     * Work is posted to the game handler. When online and no help screen is showing, it resets the
     * counters and the backup, starts the timeout and connects under the given name. Every branch
     * restarts waitTime, so updateController's 15-second fallback runs even when no connection is
     * attempted.
     */
    public void callOnlineMatch(final String UserName) {

        GameActivity.getHandler().post(new Runnable() {

            @Override
            public void run() {

                if (GameActivity.checkInternetConnection() && !HelpPainter.IsshowHelp()) {


                    if (warpClient == null) {
                        warpClient = getMyWarpClient();
                    }
                    waitTime = System.currentTimeMillis();
                    MyGameCanvas.isPlayerOffline = false;
                    count = 0;
                    latestCnt = 0;
                    prevouscnt = 0;
                    GameActivity.DisplayMsg("Connecting to server ");
                    log("try to connect with server");
                    backupVector.removeAllElements();
                    // The connection result is delivered later to the registered connection
                    // listener; onConnectDone handles the success or failure code.
                    warpClient.connectWithUserName(UserName);
                    // Set before the connection is confirmed; updateProperty sends only while this
                    // flag is true, and disconnectOnlineMatch does nothing unless it is true.
                    MyGameCanvas.isConnectWithServer = true;
                } else {
                    if (!HelpPainter.IsshowHelp()) {
                        if (!GameActivity.checkInternetConnection()) {

                            waitTime = System.currentTimeMillis();
                            MyGameCanvas.isPlayerOffline = true;
                            MyGameCanvas.isConnectWithServer = false;
                            // offline while waiting for an opponent: start the game against the AI
                            if (MyGameCanvas.getMyGameCanvasState() == 15) {
                                MyGameEngine.getInstance().startGame(true);
                            }
                        } else {
                            waitTime = System.currentTimeMillis();
                        }
                    } else {
                        waitTime = System.currentTimeMillis();
                    }
                }

            }
        });

    }

    /**
     * Acts only if callOnlineMatch marked a connection. If a room is known or subscribed, it
     * unsubscribes, leaves and deletes that room first, while the client still exists. It then
     * detaches the listeners before disconnecting, so the disconnect's callbacks no longer reach
     * this controller, and finally resets all match state.
     */
    public void disconnectOnlineMatch() {
        if (MyGameCanvas.isConnectWithServer) {
            if (isConnected || !roomId.equalsIgnoreCase("")) {
                if (warpClient != null) {
                    warpClient.unsubscribeRoom(roomId);
                    warpClient.leaveRoom(roomId);
                    warpClient.deleteRoom(roomId);
                }

            }
            removeListner();
            if (warpClient != null)
                warpClient.disconnect();
            // Nulling the client makes getMyWarpClient build and register a new listener set for
            // the next match.
            warpClient = null;
            MyGameCanvas.isConnectWithServer = false;
            resetMultiplayer();


            GameActivity.DisplayMsg("dissconect from server ");
        }

    }

    /**
     * The result is checked on the game handler. On success it searches for rooms whose user count
     * is between 1 and 1, that is, rooms holding one waiting player. On failure only isConnected
     * is cleared, and the running timeout later triggers the AI fallback.
     */
    public void onConnectDone(final ConnectEvent event) {
        GameActivity.getHandler().post(new Runnable() {

            @Override
            public void run() {
                // 0 is the success result code
                if (event.getResult() == 0) {
                    currentState = CheckingGame;
                    warpClient.getRoomInRange(1, 1);
                } else {
                    isConnected = false;
                }
            }
        });
    }

    public static int getCurrentState() {
        return currentState;
    }

    public WarpClient getWarpClient() {
        return warpClient;
    }

    /**
     * UDP is set up before joining because every game message goes through sendUDPUpdatePeers; the
     * join result comes back through onJoinRoomDone.
     */
    public void startJoin(String roomId) {
        currentState = StateJoiningRoom;
        warpClient.initUDP();
        warpClient.joinRoom(roomId);
        log("JOininng game " + roomId);
    }

    /**
     * While the match is running, each call sends the profile once and asks for any missing data.
     * Timeout check with waitTime at 0: at 16200 ms the elapsed whole seconds are 16, which is
     * more than 15, so a match that has not started falls back to the AI; at 15900 ms the value is
     * 15 and nothing happens yet.
     */
    public void updateController() {
        if (isGameStarted) {
            SendInitialData();
            requestOpponentForRestranmitData();
        }

        boolean isStateChanged = false;
        if (waitTime != -1 && !isGameStarted && ((System.currentTimeMillis() - waitTime) / 1000) > BEFORE_SERVER_CONNECT_TIME) {
            waitTime = -1;
            isStateChanged = true;

        } else if (isGameStarted && ((System.currentTimeMillis() - waitTime) / 1000) > AFTER_SERVER_CONNECT_TIME) {
            waitTime = -1;
            isStateChanged = true;

        }
        if (isStateChanged) {
            // After the start, the timeout matters only if the opponent's profile never arrived;
            // if it did, waitTime is just cleared and play goes on.
            if (isGameStarted() && !MyGameCanvas.isReceiveOpponentAllProperty) {
                removeRoomAndJoinGame();
                MyGameCanvas.getInstance().log("cant connect to opponent " + MyGameCanvas.isReceiveOpponentAllProperty);
            } else if (!isGameStarted()) {
                removeRoomAndJoinGame();
                MyGameCanvas.getInstance().log("no opp found connect with ai");
            }

        }
    }


    /**
     * Marks the room as this side's own, so onSubscribeRoomDone waits instead of starting, and
     * onUserJoinedRoom starts the game when a second player arrives. The room is named by the
     * current time in milliseconds, holds at most 2 users and carries the player's average level.
     */
    public void createGame() {
        holdTime = -1;
        isNewRoomCreated = true;
        currentState = StateCreatingRoom;
        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put(WarpController.avarageLevelKey, MyGameEngine.getAvarageLevel());
        warpClient.createRoom("" + System.currentTimeMillis(), userUnique, 2,
                properties);
    }

    /**
     * The room id is kept whenever data is present, even on failure. A join failure with code 2
     * leads to creating a room, and any other failure code disconnects.
     */
    public void onJoinRoomDone(RoomEvent event) {

        if (event.getData() != null)
            roomId = event.getData().getId();

        log("onJoinRoomDone: " + event.getResult());
        // 0: success, 2: no room found
        if (event.getResult() == 0) {
            currentState = StateSubscribingRoom;
            warpClient.subscribeRoom(event.getData().getId());
            GameActivity.DisplayMsg("Join room sucessfull ");

        } else if (event.getResult() == 2) {
            createGame();
            GameActivity.DisplayMsg("Join room fialed trying to create room  ");
        } else {
            warpClient.disconnect();
        }
    }

    /**
     * Checks the static roomId, not the id passed in. The room creator starts waiting for a second
     * player; a player who joined an existing room starts the game at once and restarts the
     * timeout for the opponent's profile.
     */
    public void onSubscribeRoomDone(String id) {
        log("onSubscribeRoomDone: " + roomId);
        if (roomId != null) {
            isConnected = true;
            if (isNewRoomCreated) {
                GameActivity.DisplayMsg("new room created");
                holdTime = System.currentTimeMillis();
                currentState = StateWaitingForUser;
                log("onSubscribeRoomDone: Waiting for other user" + roomId);
            } else {
                hideProgress();
                GameActivity.DisplayMsg("old room joined");
                isGameStarted = true;
                ConnectToServerAndStartmatch();
                currentState = StateWaitingForUser;
                warpClient.startGame();
                log("onSubscribeRoomDone: Game Started" + roomId);

            }
        } else {
            warpClient.disconnect();
            log("onSubscribeRoomDone: Discconect" + roomId);
        }
    }

    /**
     * Only the room creator starts the game here, because a joining player already did so in
     * onSubscribeRoomDone; currentState becomes StatePlaying either way.
     */
    public void onUserJoinedRoom(String roomId, String userName) {
        if (isNewRoomCreated) {
            isGameStarted = true;
            ConnectToServerAndStartmatch();
            warpClient.startGame();


        }
        currentState = StatePlaying;
        log("onUserJoinedRoom :: " + userName);
        hideProgress();
    }


    /**
     * The creator also has to join and subscribe to its own room, so this passes straight into
     * startJoin, which then leads to onJoinRoomDone and onSubscribeRoomDone.
     */
    public void onRoomCreated(String roomId) {
        if (roomId != null) {
            WarpController.roomId = roomId;
            currentState = StateJoiningRoom;
            startJoin(roomId);
        } else {
            warpClient.disconnect();
        }

    }

    private void hideProgress() {
    }

    /**
     * Flags the opponent as disconnected and, unless the engine is in state 14, informs the engine
     * of the opponent's status. If the match had started, it either just leaves the room, when the
     * canvas is in state 5 and the engine in state 14, or falls back to the AI game.
     */
    public void onUserLeftRoom(String roomID, String userName) {
        Constants.OpponentDisconnected = true;
        if (MyGameEngine.getMyGameEngineState() != 14) {
            MyGameEngine.getInstance().checkForOppStauts(true);
        }

        log("User Left The Room");
        if (isGameStarted) {
            isGameStarted = false;


            // in game (canvas state 5) while the engine is paused (state 14): just leave the room
            if ((MyGameCanvas.getMyGameCanvasState() == 5) && (MyGameEngine.getMyGameEngineState() == 14)) {
                warpClient.unsubscribeRoom(roomID);
                warpClient.leaveRoom(roomID);
                if (!isGameStarted) {
                    warpClient.deleteRoom(roomID);
                }
            } else {
                removeRoomAndJoinGame();
            }


        }
    }

    /**
     * Retries whatever step currentState records: creating the room again (this time without the
     * average-level property), joining by id or any room with one user, subscribing again, or
     * fetching the move history while playing.
     */
    public void onRecoverconnection() {
        if (currentState == StateCreatingRoom) {
            warpClient.createRoom("" + System.currentTimeMillis(), userUnique, 2,
                    null);
        } else if (currentState == StateJoiningRoom) {
            if (roomId != null)
                warpClient.joinRoom(roomId);
            else
                warpClient.joinRoomInRange(1, 1, false);
        } else if (currentState == StateSubscribingRoom) {
            if (roomId != null)
                warpClient.subscribeRoom(roomId);
        } else if (currentState == StatePlaying) {
            warpClient.getMoveHistory();
        }
    }

    /**
     * Waits 5000 ms on this controller's own handler before asking the client to recover the
     * connection.
     */
    public void RecoverConnection() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                warpClient.RecoverConnection();
            }
        }, 5000);

    }

    /**
     * Resends every stored message from counter oldCount up to the newest. Example: with 5 stored
     * messages and oldCount 3, indices 2 to 4 go out, which are counters 3, 4 and 5. An oldCount
     * of 0 or one beyond the stored count sends nothing.
     */
    public void retransmitData(int oldCount) {
        try {
            if (!backupVector.isEmpty() && oldCount >= 1 && oldCount <= backupVector.size()) {
                for (int i = oldCount - 1; i < backupVector.size(); i++) {
                    JSONObject p = (JSONObject) backupVector.get(i);
                    warpClient.sendUDPUpdatePeers(p.toString().getBytes());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A request message carrying the first counter wanted. It does not use or raise count and is
     * not stored, because the receiver handles requests at once, without the in-order check.
     */
    public void requestData(int oldCount) {
        try {
            gameObject = new JSONObject();
            gameObject.put(userUniqueIDKey, userUnique);
            gameObject.put(messageCountKey, oldCount);
            gameObject.put(messageTypeKey, IsRequest);
            warpClient.sendUDPUpdatePeers(gameObject.toString().getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a bare counted message with no event type; it raises count but is not stored in
     * backupVector.
     */
    public void requestForMatch() {
        try {
            count++;
            gameObject = new JSONObject();
            gameObject.put(userUniqueIDKey, userUnique);
            gameObject.put(messageCountKey, count);
            gameObject.put(messageTypeKey, ACTUALDATA);
            warpClient.sendUDPUpdatePeers(gameObject.toString().getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only outside bot play and while flagged as connected. Each known event raises count,
     * builds a message with the event type, the sender id, the counter and ACTUALDATA plus fields
     * of its own, stores it for resending and sends it over UDP. score and ballcount are used only
     * by the score event, and an unknown event type leaves count unchanged.
     */
    public void updateProperty(String eventType, int score, int ballcount) {

        if (!Constants.IsPlayingBot && MyGameCanvas.isConnectWithServer) {

            try {
                if (eventType.equals(WarpController.REMATCH_REQUEST_EVENT)) {
                    count++;

                    gameObject = new JSONObject();
                    gameObject.put(userEventID, eventType);
                    gameObject.put(userUniqueIDKey, userUnique);
                    gameObject.put(WarpController.messageCountKey, count);
                    gameObject.put(WarpController.messageTypeKey, ACTUALDATA);
                    backupVector.add(gameObject);
                    warpClient.sendUDPUpdatePeers(gameObject.toString().getBytes());
                } else if (eventType.equals(WarpController.REMATCH_REQUEST_ACCEPTED_EVENT)) {
                    count++;

                    gameObject = new JSONObject();
                    gameObject.put(userEventID, eventType);
                    gameObject.put(userUniqueIDKey, userUnique);
                    gameObject.put(WarpController.messageCountKey, count);
                    gameObject.put(WarpController.messageTypeKey, ACTUALDATA);
                    backupVector.add(gameObject);
                    warpClient.sendUDPUpdatePeers(gameObject.toString().getBytes());
                } else if (eventType.equals(WarpController.REMATCH_REQUEST_REJECTED_EVENT)) {
                    count++;
                    gameObject = new JSONObject();
                    gameObject.put(userEventID, eventType);
                    gameObject.put(userUniqueIDKey, userUnique);
                    gameObject.put(WarpController.messageCountKey, count);
                    gameObject.put(WarpController.messageTypeKey, ACTUALDATA);
                    backupVector.add(gameObject);
                    warpClient.sendUDPUpdatePeers(gameObject.toString().getBytes());
                } else if (eventType.equals(WarpController.UPDATE_SCORE_EVENT)) {
                    count++;

                    gameObject = new JSONObject();
                    gameObject.put(userEventID, eventType);
                    gameObject.put(userUniqueIDKey, userUnique);
                    // Score messages carry the run and ball totals together with the current XP
                    // level; on the receiving side they are handled as score only after the
                    // profile has arrived.
                    gameObject.put(WarpController.scoreKey, score);
                    gameObject.put(WarpController.totalBallCountKey, ballcount);
                    gameObject.put(WarpController.total_XP_LEVEL_key, ShopConstants.getXpLevel());
                    gameObject.put(WarpController.messageCountKey, count);
                    gameObject.put(WarpController.messageTypeKey, ACTUALDATA);
                    backupVector.add(gameObject);
                    warpClient.sendUDPUpdatePeers(gameObject.toString().getBytes());
                } else if (eventType.equals(WarpController.PLAY_NEXT_OVER_EVENT) || eventType.equals(WarpController.OVER_COMPLETE_VENT)) {
                    count++;

                    gameObject = new JSONObject();
                    gameObject.put(userEventID, eventType);
                    gameObject.put(userUniqueIDKey, userUnique);
                    // The over count is read from Hud at send time, and the receiver passes it to
                    // the engine together with the over status.
                    gameObject.put(WarpController.overCountKey, Hud.getOverCount());
                    gameObject.put(WarpController.messageCountKey, count);
                    gameObject.put(WarpController.messageTypeKey, ACTUALDATA);
                    backupVector.add(gameObject);
                    warpClient.sendUDPUpdatePeers(gameObject.toString().getBytes());
                } else if (eventType.equals(DUMMY_EVENT)) {
                    count++;
                    gameObject = new JSONObject();
                    gameObject.put(userEventID, eventType);
                    gameObject.put(userUniqueIDKey, userUnique);
                    gameObject.put(WarpController.messageCountKey, count);
                    gameObject.put(WarpController.messageTypeKey, ACTUALDATA);
                    backupVector.add(gameObject);
                    warpClient.sendUDPUpdatePeers(gameObject.toString().getBytes());
                } else if (eventType.equals(UPDATE_REWARD_EVENT)) {
                    count++;
                    gameObject = new JSONObject();
                    gameObject.put(WarpController.userEventID, eventType);
                    gameObject.put(WarpController.userUniqueIDKey, userUnique);
                    // These values come from the last setRewardEvent call, so that call has to
                    // come before this event is sent; otherwise both are 0.
                    gameObject.put(WarpController.total_XP_LEVEL_key, XPLevel);
                    gameObject.put(WarpController.total_REWARD_COINS_Key, rewardCoins);
                    gameObject.put(WarpController.messageCountKey, count);
                    gameObject.put(WarpController.messageTypeKey, ACTUALDATA);
                    backupVector.add(gameObject);
                    warpClient.sendUDPUpdatePeers(gameObject.toString().getBytes());
                } else if (eventType.equals(OppPause)) {
                    count++;
                    gameObject = new JSONObject();
                    gameObject.put(WarpController.userEventID, eventType);
                    gameObject.put(WarpController.userUniqueIDKey, userUnique);
                    gameObject.put(WarpController.messageCountKey, count);
                    gameObject.put(WarpController.messageTypeKey, ACTUALDATA);
                    backupVector.add(gameObject);
                    warpClient.sendUDPUpdatePeers(gameObject.toString().getBytes());
                } else if (eventType.equals(OppResume)) {
                    count++;
                    gameObject = new JSONObject();
                    gameObject.put(WarpController.userEventID, eventType);
                    gameObject.put(WarpController.userUniqueIDKey, userUnique);
                    gameObject.put(WarpController.messageCountKey, count);
                    gameObject.put(WarpController.messageTypeKey, ACTUALDATA);
                    backupVector.add(gameObject);
                    warpClient.sendUDPUpdatePeers(gameObject.toString().getBytes());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Runs once per match, guarded by isSendAllProperty, which resetMultiplayer clears. It is sent
     * as a score event that carries name, picture link and XP level instead of a score, and the
     * receiver treats the first in-order score event as the opponent's profile.
     */
    public void SendInitialData() {

        if (!Constants.IsPlayingBot) {
            try {
                if (!MyGameCanvas.isSendAllProperty) {
                    count++;
                    gameObject = new JSONObject();
                    gameObject.put(userEventID, UPDATE_SCORE_EVENT);
                    gameObject.put(userUniqueIDKey, userUnique);
                    gameObject.put(playerActualNamwKey, Hud.getUserName());
                    gameObject.put(playerPicKey, Hud.getMyProfilePicLink());
                    gameObject.put(WarpController.total_XP_LEVEL_key, ShopConstants.getXpLevel());
                    gameObject.put(WarpController.messageCountKey, count);
                    gameObject.put(WarpController.messageTypeKey, ACTUALDATA);
                    backupVector.add(gameObject);
                    warpClient.sendUDPUpdatePeers(gameObject.toString().getBytes());
                    MyGameCanvas.isSendAllProperty = true;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Two cases ask the peer to resend from prevouscnt+1: a gap between the counters seen and
     * applied, or a profile not yet received. Example: 3 applied and 6 seen means asking for 4,
     * and the peer resends 4, 5 and 6. When both cases hold, two identical requests go out in one
     * call.
     */
    public void requestOpponentForRestranmitData() {
        if (isGameStarted) {
            if ((latestCnt != 0) && prevouscnt != latestCnt) {
                requestData((prevouscnt + 1));
            }

            if (!MyGameCanvas.isReceiveOpponentAllProperty) {
                requestData((prevouscnt + 1));
            }
        }
    }

    /**
     * Handles only UDP updates outside bot play; parsing and dispatch run on the game handler, and
     * messages carrying this side's own id are dropped.
     */
    public void onUpdatePeersReceived(final UpdateEvent event) {
        if (!Constants.IsPlayingBot) {
            if (event.isUDP()) {

                GameActivity.getHandler().post(new Runnable() {

                    public void run() {
                        int oldcount = 0;
                        try {
                            gameObject = new JSONObject(new String(event.getUpdate()));

                            // ignore our own messages
                            if ((gameObject.has(WarpController.userUniqueIDKey)) && (userUnique.equals(gameObject.getString(WarpController.userUniqueIDKey)))) {
                            } else {

                                // Without a sender id the type stays 0, so such a message is
                                // handled as data.
                                int messageType = 0;
                                if (gameObject.has(WarpController.userUniqueIDKey)) {
                                    messageType = gameObject.getInt(WarpController.messageTypeKey);
                                }
                                switch (messageType) {

                                    case IsRequest:
                                        oldcount = gameObject.getInt(WarpController.messageCountKey);
                                        retransmitData(oldcount);
                                        break;
                                    case ACTUALDATA:
                                    default:
                                        oldcount = gameObject.getInt(WarpController.messageCountKey);
                                        // Only the next counter in sequence is applied. Example:
                                        // with prevouscnt 3, counter 5 is skipped but raises
                                        // latestCnt to 5, and the next updateController call asks
                                        // for 4 onwards. Counters at or below prevouscnt are
                                        // duplicates and are ignored.
                                        if (prevouscnt == oldcount - 1) {
                                            if ((gameObject.has(WarpController.userEventID)) && (WarpController.UPDATE_SCORE_EVENT.equals(gameObject.getString(WarpController.userEventID)))) {
                                                // The first in-order score event fills in the
                                                // opponent's name, picture and level; later ones
                                                // update the score and ball count.
                                                if (!MyGameCanvas.isReceiveOpponentAllProperty) {
                                                    if (gameObject.has(WarpController.playerActualNamwKey)) {
                                                        Hud.setOpponentName((String) gameObject.get(WarpController.playerActualNamwKey));
                                                    }
                                                    if (gameObject.has(WarpController.playerPicKey)) {
                                                        Hud.setOpponentProfilePicLink((String) gameObject.get(WarpController.playerPicKey));
                                                    } else {
                                                        Hud.setOpponentProfilePicLink("");
                                                    }


                                                    if (gameObject.has(WarpController.total_XP_LEVEL_key)) {
                                                        Hud.getInstance().setOpponentLevel((int) gameObject.get(WarpController.total_XP_LEVEL_key));
                                                    }
                                                    // Once this is true, the profile is no longer
                                                    // requested, and the post-start timeout in
                                                    // updateController no longer falls back to the AI.
                                                    MyGameCanvas.isReceiveOpponentAllProperty = true;

                                                } else {
                                                    if (!Constants.IsPlayingBot) {
                                                        Hud.addOpponentScore((int) gameObject.get(WarpController.scoreKey));
                                                        Hud.setOppnentBallCount((int) gameObject.get(WarpController.totalBallCountKey));
                                                        if (gameObject.has(WarpController.total_XP_LEVEL_key)) {
                                                            Hud.getInstance().setOpponentLevel((int) gameObject.get(WarpController.total_XP_LEVEL_key));
                                                        }
                                                    }

                                                }
                                            } else if (gameObject.getString(WarpController.userEventID).equals(WarpController.PLAY_NEXT_OVER_EVENT)) {
                                                // Next-over and over-complete events take the same
                                                // path: the opponent's over status with its over
                                                // count, then setNextOver.
                                                MyGameEngine.getInstance().setOppOverStatus(true, (int) gameObject.get(WarpController.overCountKey));
                                                MyGameEngine.getInstance().setNextOver();
                                            } else if (gameObject.getString(WarpController.userEventID).equals(WarpController.OVER_COMPLETE_VENT)) {
                                                MyGameEngine.getInstance().setOppOverStatus(true, (int) gameObject.get(WarpController.overCountKey));
                                                MyGameEngine.getInstance().setNextOver();
                                            } else if (gameObject.getString(WarpController.userEventID).equals(WarpController.UPDATE_REWARD_EVENT)) {
                                                if (gameObject.has(WarpController.total_XP_LEVEL_key)) {
                                                    Hud.getInstance().setOpponentLevel((int) gameObject.get(WarpController.total_XP_LEVEL_key));
                                                }
                                                if (gameObject.has(WarpController.total_REWARD_COINS_Key)) {
                                                    Hud.setOppnentReward((int) gameObject.get(WarpController.total_REWARD_COINS_Key));
                                                }

                                            } else if (gameObject.getString(WarpController.userEventID).equals(WarpController.OppPause)) {
                                                MyGameEngine.getInstance().checkForOppStauts(true);
                                            } else if (gameObject.getString(WarpController.userEventID).equals(WarpController.OppResume)) {
                                                MyGameEngine.getInstance().checkForOppStauts(false);
                                            } else if (gameObject.getString(WarpController.userEventID).equals(WarpController.REMATCH_REQUEST_EVENT)) {
                                                WinMenu.getInstance().showRematchRequestPopup();
                                            } else if (gameObject.getString(WarpController.userEventID).equals(WarpController.REMATCH_REQUEST_ACCEPTED_EVENT)) {
                                                WinMenu.getInstance().rematchRequestAccepted();
                                            } else if (gameObject.getString(WarpController.userEventID).equals(WarpController.REMATCH_REQUEST_REJECTED_EVENT)) {
                                                WinMenu.getInstance().rematchRequestRejected();
                                            }
                                            // prevouscnt advances after any in-order message with
                                            // a known or unknown event string, so the next
                                            // expected counter moves on in both cases.
                                            prevouscnt = oldcount;
                                        }

                                        // Recorded even for out-of-order messages, so
                                        // requestOpponentForRestranmitData can notice the gap.
                                        if (oldcount > latestCnt) {
                                            latestCnt = oldcount;
                                        }
                                        break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        }
    }


    public void updateOpponentUI(RoomData event, String msg,
                                 HashMap<String, Object> senderUserData) {
    }

    public void log(String text) {
        Log.v("SHEPHERTZ", text);
    }

    /**
     * Converts a JSON object into nested Java maps, turning inner objects into maps, arrays into
     * lists and JSON null into Java null through fromJson.
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();

        Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);
            map.put(key, fromJson(value));


        }
        return map;
    }

    /**
     * Helper shared by toMap and toList; any other value, such as a string or number, is returned
     * unchanged.
     */
    private static Object fromJson(Object json) throws JSONException {
        if (json == JSONObject.NULL) {
            return null;
        } else if (json instanceof JSONObject) {
            return toMap((JSONObject) json);
        } else if (json instanceof JSONArray) {
            return toList((JSONArray) json);
        } else {
            return json;
        }
    }

    /**
     * Same conversion for arrays, keeping element order.
     */
    public static List toList(JSONArray array) throws JSONException {
        List list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            list.add(fromJson(value));
        }
        return list;
    }

    public void OnInitUDPDone(final byte resultCode) {
        GameActivity.getHandler().post(new Runnable() {

            public void run() {
                if (resultCode == 0 || resultCode != 4) {
                }
            }

        });

    }

    /**
     * Acts only when the canvas is in state 15, 5, 16 or 9. In states 16, 15 and 9 it disconnects
     * first and then starts the AI game; in state 5 it starts the AI game first, so the state
     * reset inside disconnectOnlineMatch runs after that start.
     */
    @Override
    public void removeRoomAndJoinGame() {
        // canvas states: 15 waiting for opponent, 5 in game, 16 and 9 other match screens
        if (MyGameCanvas.getMyGameCanvasState() == 15 || MyGameCanvas.getMyGameCanvasState() == 5 || MyGameCanvas.getMyGameCanvasState() == 16 || MyGameCanvas.getMyGameCanvasState() == 9) {
            isRemoveRoomAndJoinGame = true;

            if (MyGameCanvas.getMyGameCanvasState() == 16 || MyGameCanvas.getMyGameCanvasState() == 15 || MyGameCanvas.getMyGameCanvasState() == 9) {
                disconnectOnlineMatch();
                MyGameEngine.getInstance().startGame(true);
            } else if (MyGameCanvas.getMyGameCanvasState() == 5) {
                MyGameEngine.getInstance().startGame(true);
                disconnectOnlineMatch();
            }

        }
    }

    /**
     * Values last set by setRewardEvent and sent by the reward event; both are 0 until it is
     * called.
     */
    int XPLevel = 0;
    int rewardCoins = 0;

    /**
     * Stores the values the next UPDATE_REWARD_EVENT passed to updateProperty will carry; nothing
     * is sent here.
     */
    public void setRewardEvent(int rewardedCoins, int current_XP_LEVEL) {
        this.XPLevel = current_XP_LEVEL;
        this.rewardCoins = rewardedCoins;
    }
}
