// Bukkit server stand-in: loads the plugin, then runs typed player actions
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, Player> players = new LinkedHashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	final Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	public final JavaPlugin plugin;

	public Server(File plugins) throws Exception {
		Bukkit.server = this;
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.server = this;
		plugin.dataFolder = new File(plugins, (String) yml.get("name"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for(Scanner in = new Scanner(System.in);in.hasNextLine();) try {
			server.line(in.nextLine());
		}catch(RuntimeException e) {
			System.out.println("cannot do that: " + e);
		}
	}

	/**
	 * Returns the server itself; Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() { return this; }
	/**
	 * Only the listener is kept here; Bukkit also records the plugin and sorts handlers by
	 * priority.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public CommandSender getConsoleSender() { return message -> System.out.println(message); }

	// calls each @EventHandler method whose parameter takes the event
	<T extends Event> T call(T event) {
		// Every matching handler runs in listener order, ignoring priority and ignoreCancelled,
		// and a handler's exception stops dispatch, unlike Bukkit, which logs it and goes on.
		for(Listener listener : listeners) for(Method m : listener.getClass().getMethods()) try {
			if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(listener, event);
		}catch(ReflectiveOperationException e) {
			throw new RuntimeException(e.getCause());
		}
		return event;
	}

	public void line(String line) {
		String[] w = line.trim().split(" +");
		if(w[0].equals("join")) {
			players.computeIfAbsent(w[1], Player::new).setPlayerListName(w[1]);
			call(new PlayerJoinEvent(players.get(w[1])));
			return;
		}
		Player p = players.get(w[0]);
		if(w[1].startsWith("/")) {
			CommandSender sender = w[0].equals("console") ? getConsoleSender() : p;
			if(!plugin.onCommand(sender, new Command(), w[1].substring(1), Arrays.copyOfRange(w, 2, w.length))) sender.sendMessage("Usage: " + w[1]);
		}else if(w[1].equals("wear")) {
			p.getInventory().setArmorContents(Arrays.stream(Material.values()).filter(m -> m.name().startsWith("LEATHER_")).map(ItemStack::new).toArray(ItemStack[]::new));
		}else if(w[1].equals("give")) {
			p.getInventory().addItem(new ItemStack(Material.valueOf(w[2])));
		}else if(w[1].equals("show")) {
			System.out.println(p.getScoreboardTags() + " " + p.getPlayerListName() + "\narmour " + Arrays.toString(p.getInventory().getArmorContents()) + "\nitems" + p.getInventory());
		}else {
			if(w[1].equals("move")) p.location = new Location(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
			Event e = call(switch(w[1]) {
				case "click" -> new InventoryClickEvent(p, Integer.parseInt(w[2]));
				case "move" -> new PlayerMoveEvent(p);
				case "chat" -> new AsyncPlayerChatEvent(p, line.trim().split(" +", 3)[2]);
				case "hit" -> new EntityDamageByEntityEvent(players.get(w[2]), p);
				case "shoot" -> new EntityDamageByEntityEvent(players.get(w[2]), call(new EntityShootBowEvent(p, new Entity())).getProjectile());
				case "hurt" -> new EntityDamageByBlockEvent(p);
				default -> throw new IllegalArgumentException(w[1]);
			});
			System.out.println(e instanceof AsyncPlayerChatEvent chat ? String.format(chat.getFormat(), p.getPlayerListName(), chat.getMessage()) : e.isCancelled() ? "cancelled" : "goes through");
		}
	}
}
