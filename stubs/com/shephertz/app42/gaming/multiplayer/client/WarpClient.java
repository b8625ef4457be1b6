// Stand-in for AppWarp's WarpClient: a local game server with rooms in memory; answers arrive on its own thread, as the real client's do.
package com.shephertz.app42.gaming.multiplayer.client;

import com.shephertz.app42.gaming.multiplayer.client.events.ConnectEvent;
import com.shephertz.app42.gaming.multiplayer.client.events.LiveRoomInfoEvent;
import com.shephertz.app42.gaming.multiplayer.client.events.MatchedRoomsEvent;
import com.shephertz.app42.gaming.multiplayer.client.events.RoomData;
import com.shephertz.app42.gaming.multiplayer.client.events.RoomEvent;
import com.shephertz.app42.gaming.multiplayer.client.events.UpdateEvent;
import com.shephertz.app42.gaming.multiplayer.client.listener.ConnectionRequestListener;
import com.shephertz.app42.gaming.multiplayer.client.listener.NotifyListener;
import com.shephertz.app42.gaming.multiplayer.client.listener.RoomRequestListener;
import com.shephertz.app42.gaming.multiplayer.client.listener.ZoneRequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WarpClient {
	// AppWarp result codes
	private static final byte SUCCESS = 0;
	private static final byte RESOURCE_NOT_FOUND = 2;
	private static final byte BAD_REQUEST = 4;
	private static final byte CONNECTION_ERROR = 5;
	private static final byte SUCCESS_RECOVERED = 8;

	/** The server: every request runs here in order, and the rooms are touched only here. */
	private static final ExecutorService SERVER = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "WarpServer");
		t.setDaemon(true);
		return t;
	});
	private static final Map<String, Room> ROOMS = new LinkedHashMap<>();
	private static int nextRoomId = 1;
	private static WarpClient instance;

	private final List<ConnectionRequestListener> connectionListeners = new CopyOnWriteArrayList<>();
	private final List<ZoneRequestListener> zoneListeners = new CopyOnWriteArrayList<>();
	private final List<RoomRequestListener> roomListeners = new CopyOnWriteArrayList<>();
	private final List<NotifyListener> notifyListeners = new CopyOnWriteArrayList<>();
	/** Null while not connected. */
	private String userName;

	private static final class Room {
		final RoomData data;
		final int maxUsers;
		final HashMap<String, Object> properties;
		final List<String> users = new ArrayList<>();
		final Set<WarpClient> subscribers = new LinkedHashSet<>();

		Room(String id, int maxUsers, HashMap<String, Object> properties) {
			this.data = new RoomData(id);
			this.maxUsers = maxUsers;
			this.properties = properties;
		}
	}

	/**
	 * Both keys are ignored here; AppWarp authenticates with them when connecting.
	 */
	public static synchronized void initialize(String apiKey, String secretKey) {
		if (instance == null) {
			instance = new WarpClient();
		}
	}

	public static synchronized WarpClient getInstance() throws Exception {
		if (instance == null) {
			throw new Exception("WarpClient.initialize has not run");
		}
		return instance;
	}

	public void addConnectionRequestListener(ConnectionRequestListener l) {
		connectionListeners.add(l);
	}

	public void removeConnectionRequestListener(ConnectionRequestListener l) {
		connectionListeners.remove(l);
	}

	public void addZoneRequestListener(ZoneRequestListener l) {
		zoneListeners.add(l);
	}

	public void removeZoneRequestListener(ZoneRequestListener l) {
		zoneListeners.remove(l);
	}

	public void addRoomRequestListener(RoomRequestListener l) {
		roomListeners.add(l);
	}

	public void removeRoomRequestListener(RoomRequestListener l) {
		roomListeners.remove(l);
	}

	public void addNotificationListener(NotifyListener l) {
		notifyListeners.add(l);
	}

	public void removeNotificationListener(NotifyListener l) {
		notifyListeners.remove(l);
	}

	public void connectWithUserName(final String name) {
		SERVER.execute(() -> {
			byte result = BAD_REQUEST;
			if (name != null && !name.isEmpty()) {
				userName = name;
				result = SUCCESS;
			}
			for (ConnectionRequestListener l : connectionListeners) {
				l.onConnectDone(new ConnectEvent(result));
			}
		});
	}

	/** The local connection never drops, so a live session always recovers. */
	public void RecoverConnection() {
		SERVER.execute(() -> {
			for (ConnectionRequestListener l : connectionListeners) {
				l.onConnectDone(new ConnectEvent(userName != null ? SUCCESS_RECOVERED : CONNECTION_ERROR));
			}
		});
	}

	/** Leaves every room this user is in and ends the session. */
	public void disconnect() {
		SERVER.execute(() -> {
			for (Room r : ROOMS.values()) {
				r.subscribers.remove(this);
				if (userName != null && r.users.remove(userName)) {
					notifyLeft(r, userName);
				}
			}
			userName = null;
			for (ConnectionRequestListener l : connectionListeners) {
				l.onDisconnectDone(new ConnectEvent(SUCCESS));
			}
		});
	}

	public void initUDP() {
		SERVER.execute(() -> {
			for (ConnectionRequestListener l : connectionListeners) {
				l.onInitUDPDone(userName != null ? SUCCESS : CONNECTION_ERROR);
			}
		});
	}

	/** Rooms holding between min and max users. */
	public void getRoomInRange(final int min, final int max) {
		SERVER.execute(() -> {
			List<RoomData> found = new ArrayList<>();
			for (Room r : ROOMS.values()) {
				if (r.users.size() >= min && r.users.size() <= max) {
					found.add(r.data);
				}
			}
			for (ZoneRequestListener l : zoneListeners) {
				// AppWarp's MatchedRoomsEvent also holds a result code; this one carries only the
				// rooms.
				l.onGetMatchedRoomsDone(new MatchedRoomsEvent(found.toArray(new RoomData[0])));
			}
		});
	}

	public void getLiveRoomInfo(final String roomId) {
		SERVER.execute(() -> {
			Room r = ROOMS.get(roomId);
			LiveRoomInfoEvent e = r == null ? new LiveRoomInfoEvent(null, RESOURCE_NOT_FOUND, null, null)
					: new LiveRoomInfoEvent(r.data, SUCCESS, r.users.toArray(new String[0]), new HashMap<>(r.properties));
			for (RoomRequestListener l : roomListeners) {
				l.onGetLiveRoomInfoDone(e);
			}
		});
	}

	/**
	 * The name and owner are dropped here; AppWarp's RoomData also carries the room's name, owner
	 * and max users.
	 */
	public void createRoom(String name, String owner, final int maxUsers, HashMap<String, Object> properties) {
		final HashMap<String, Object> props = properties == null ? new HashMap<>() : new HashMap<>(properties);
		SERVER.execute(() -> {
			Room r = new Room(String.valueOf(nextRoomId++), maxUsers, props);
			ROOMS.put(r.data.getId(), r);
			for (ZoneRequestListener l : zoneListeners) {
				l.onCreateRoomDone(new RoomEvent(r.data, SUCCESS));
			}
		});
	}

	/** Only an empty room can be deleted. */
	public void deleteRoom(final String roomId) {
		SERVER.execute(() -> {
			Room r = ROOMS.get(roomId);
			byte result = r == null ? RESOURCE_NOT_FOUND : r.users.isEmpty() ? SUCCESS : BAD_REQUEST;
			if (result == SUCCESS) {
				ROOMS.remove(roomId);
			}
			for (ZoneRequestListener l : zoneListeners) {
				l.onDeleteRoomDone(new RoomEvent(r == null ? null : r.data, result));
			}
		});
	}

	public void joinRoom(final String roomId) {
		SERVER.execute(() -> join(ROOMS.get(roomId)));
	}

	/** Joins a room holding between min and max users: the fullest one if maxPreferred, else the emptiest. */
	public void joinRoomInRange(final int min, final int max, final boolean maxPreferred) {
		SERVER.execute(() -> {
			Room pick = null;
			for (Room r : ROOMS.values()) {
				int n = r.users.size();
				if (n >= min && n <= max && n < r.maxUsers
						&& (pick == null || (maxPreferred ? n > pick.users.size() : n < pick.users.size()))) {
					pick = r;
				}
			}
			join(pick);
		});
	}

	private void join(Room r) {
		byte result = r == null ? RESOURCE_NOT_FOUND : userName == null || r.users.size() >= r.maxUsers ? BAD_REQUEST : SUCCESS;
		if (result == SUCCESS && !r.users.contains(userName)) {
			r.users.add(userName);
		}
		for (RoomRequestListener l : roomListeners) {
			l.onJoinRoomDone(new RoomEvent(result == SUCCESS ? r.data : null, result));
		}
		if (result == SUCCESS) {
			for (WarpClient c : r.subscribers) {
				for (NotifyListener n : c.notifyListeners) {
					n.onUserJoinedRoom(r.data, userName);
				}
			}
		}
	}

	public void leaveRoom(final String roomId) {
		SERVER.execute(() -> {
			Room r = ROOMS.get(roomId);
			boolean left = r != null && userName != null && r.users.remove(userName);
			if (left) {
				notifyLeft(r, userName);
			}
			for (RoomRequestListener l : roomListeners) {
				l.onLeaveRoomDone(new RoomEvent(r == null ? null : r.data, left ? SUCCESS : RESOURCE_NOT_FOUND));
			}
		});
	}

	private static void notifyLeft(Room r, String user) {
		for (WarpClient c : r.subscribers) {
			for (NotifyListener n : c.notifyListeners) {
				n.onUserLeftRoom(r.data, user);
			}
		}
	}

	public void subscribeRoom(final String roomId) {
		SERVER.execute(() -> {
			Room r = ROOMS.get(roomId);
			if (r != null) {
				r.subscribers.add(this);
			}
			for (RoomRequestListener l : roomListeners) {
				l.onSubscribeRoomDone(new RoomEvent(r == null ? null : r.data, r == null ? RESOURCE_NOT_FOUND : SUCCESS));
			}
		});
	}

	public void unsubscribeRoom(final String roomId) {
		SERVER.execute(() -> {
			Room r = ROOMS.get(roomId);
			boolean was = r != null && r.subscribers.remove(this);
			for (RoomRequestListener l : roomListeners) {
				l.onUnSubscribeRoomDone(new RoomEvent(r == null ? null : r.data, was ? SUCCESS : RESOURCE_NOT_FOUND));
			}
		});
	}

	/** Turn-based start notice: no listener the game registers takes it, so nothing is sent. */
	public void startGame() {
	}

	/** Turn-based move history: no listener the game registers takes it, so nothing is sent. */
	public void getMoveHistory() {
	}

	/** Sent to every subscriber of each room this user is in, the sender included. */
	public void sendUDPUpdatePeers(byte[] update) {
		final byte[] copy = update.clone();
		SERVER.execute(() -> {
			for (Room r : ROOMS.values()) {
				if (userName != null && r.users.contains(userName)) {
					for (WarpClient c : r.subscribers) {
						for (NotifyListener n : c.notifyListeners) {
							n.onUpdatePeersReceived(new UpdateEvent(copy, true));
						}
					}
				}
			}
		});
	}
}
