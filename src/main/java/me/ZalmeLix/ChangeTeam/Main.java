/*
 * Runs a Bukkit plugin that lets players join a team from a menu and records membership as a
 * scoreboard tag on the player whose text contains "Team". onEnable reads the config into teams,
 * builds the menu from them, and registers this class for its own events. Every handler reads
 * membership through getTeam: to dye armor and swap tags on a menu click, to cancel damage between
 * teammates, to tag arrows, and to prefix chat and list names. The team compass and the
 * block-damage rule run only when BetaFeatures is true.
 */
package me.ZalmeLix.ChangeTeam;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.CompassMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	/**
	 * The menu built by createInv; onCommand opens it and onClick compares against it to ignore
	 * every other inventory.
	 */
	public Inventory inv;
	/**
	 * Filled by createInv in the same order as teams, so index i names the same team in both
	 * lists; onClick relies on that pairing.
	 */
	public List<Color> teamColors = new ArrayList<Color>();
	public List<Team> teams = new ArrayList<Team>();
	public Boolean friendlyFire,beta;
	/**
	 * With 5 rows the menu has 45 slots (0 to 44), and slot 9*5-5 = 40 is the middle of the bottom
	 * row, where the Close button goes.
	 */
	int rows = 5;

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		this.getConfig().options().copyDefaults(true);
		this.saveDefaultConfig();
		// Must run before createInv, which lays out whatever loadSettings put into teams.
		loadSettings();
		getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Loaded settings");
		createInv();
		getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Plugin Loaded");
	}

	@Override
	public void onDisable() {

	}

	/**
	 * Dispatches on the alias typed, not on the command's name. Returning false for an unknown
	 * label, or for "compass" when beta is off, makes Bukkit show the usage text.
	 */
	public boolean onCommand(CommandSender sender,Command cmd,String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("to bad so sad, you can't do that");
			return true;
		}
		Player player = (Player)sender;
		if(label.equalsIgnoreCase("changeteam")) {
			player.openInventory(inv);
			return true;
		}
		
		if(label.equalsIgnoreCase("compass") && beta) {
			ItemStack compass = new ItemStack(Material.COMPASS);
			CompassMeta meta = (CompassMeta) compass.getItemMeta();
			List<String> lore = new ArrayList<String>();
			lore.add("Points to your team mate");
			meta.setDisplayName("Team Compass");
			meta.setLore(lore);
			// Each online teammate found overwrites the lodestone, so the compass points at the
			// last one iterated. A player without a team tag gets "" here and matches other
			// untagged players.
			for(Player p: Bukkit.getOnlinePlayers()) {
				if(getTeam(p).equals(getTeam(player)) && p != player) {
					meta.setLodestone(p.getLocation());
				}
			}
			compass.setItemMeta(meta);
			player.getInventory().addItem(compass);
			return true;
		}
		return false;
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		String team = getTeam(player);
		for(Player p: Bukkit.getOnlinePlayers()) {
			if(team.equals(getTeam(p)) && p != player) {
				if(p.getInventory().contains(Material.COMPASS)) {
					int slot = p.getInventory().first(Material.COMPASS);
					ItemStack invCompass = p.getInventory().getItem(slot);
					List<String> lore = new ArrayList<String>();
					lore.add("Points to your team mate");
					if(lore.equals(invCompass.getItemMeta().getLore()) && invCompass.getItemMeta().getDisplayName().equalsIgnoreCase("Team Compass")) {
						CompassMeta meta = (CompassMeta) invCompass.getItemMeta();
						meta.setLodestone(player.getLocation());
						invCompass.setItemMeta(meta);
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onHit(EntityDamageByEntityEvent e) {
		if(e.getEntityType() != EntityType.PLAYER) {
			return;
		}
		
		Player player = (Player) e.getEntity();
		Entity damager = e.getDamager();
		// onShoot tags arrows with the shooter's team, so a teammate's arrow matches here too. A
		// player with no team tag is not shielded.
		if(!getTeam(player).isEmpty() && getTeam(player).equals(getTeam(damager)) && !friendlyFire) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onBlockDamage(EntityDamageByBlockEvent e) {
		if(e.getEntityType() != EntityType.PLAYER || !beta) {
			return;
		}
		
		Player p = (Player) e.getEntity();
		Location l = p.getLocation();
		// Cancels block damage whenever the block at the player's location is anything other than
		// AIR or WATER.
		if(l.getBlock().getType() != Material.AIR && l.getBlock().getType() != Material.WATER) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onShoot(EntityShootBowEvent e) {
		// Only player shooters are handled, so arrows from other mobs carry no team tag.
		if(!e.getEntityType().equals(EntityType.PLAYER)) {
			return;
		}
		
		// tag the arrow with the shooter's team so friendly fire checks apply to it
		e.getProjectile().addScoreboardTag(getTeam(e.getEntity()));
	}

	@EventHandler
	public void onClick(InventoryClickEvent event) {
		if(!event.getInventory().equals(inv)) {
			return;
		}
		if(event.getCurrentItem() == null) {
			return;
		}
		// The guards stop here on empty slots and on items without meta or a name. Cancelling
		// below keeps items from being moved out of the menu.
		if(event.getCurrentItem().getItemMeta() == null) {
			return;
		}
		if(event.getCurrentItem().getItemMeta().getDisplayName() == null) {
			return;
		}
		event.setCancelled(true);
		Player player = (Player) event.getWhoClicked();
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Click to join team!");
		for(int i = 0;i<teamColors.size();i++) {
			// All four checks must pass: name equal to this team's name and containing "Team", the
			// exact join lore, and the menu title. For example, clicking the item for teams.get(1)
			// dyes armor with teamColors.get(1).
			if(event.getCurrentItem().getItemMeta().getDisplayName().equals(teams.get(i).getName()) && event.getCurrentItem().getItemMeta().getDisplayName().contains("Team") && event.getCurrentItem().getItemMeta().getLore().equals(lore) && player.getOpenInventory().getTitle().equals(ChatColor.GOLD + "" + ChatColor.BOLD + "Select Team")) {
				ItemStack[] armor = player.getEquipment().getArmorContents();
				armor = changeColor(armor, teamColors.get(i));
				player.getEquipment().setArmorContents(armor);
					
				// The old tag is removed before the new one is added, so a player holds only one
				// tag from this menu at a time.
				player.removeScoreboardTag(getTeam(player));
				player.addScoreboardTag(event.getCurrentItem().getItemMeta().getDisplayName());
				player.closeInventory();
				player.sendMessage(ChatColor.GOLD + "You changed your team!");
				return;
			}
		}
		// Slot 40 with the default 5 rows, matching where createInv placed the Close barrier.
		if(event.getSlot() == 9*rows-5 && event.getCurrentItem().getType() == Material.BARRIER) {
			player.closeInventory();
		}
	}
	
	/**
	 * Dyes the leather pieces in place and returns the same array. A null entry throws inside the
	 * try and is skipped by the empty catch.
	 */
	public ItemStack[] changeColor(ItemStack[] items,Color color) {
		for(ItemStack item : items) {
			try {
				if(item.getType() == Material.LEATHER_BOOTS || item.getType() == Material.LEATHER_CHESTPLATE || item.getType() == Material.LEATHER_HELMET || item.getType() == Material.LEATHER_LEGGINGS) {					
					LeatherArmorMeta meta = (LeatherArmorMeta) item.getItemMeta();
					meta.setColor(color);
					item.setItemMeta(meta);
				}
			}catch(Exception e) {}
		}
		return items;
	}
	
	public void createInv() {
		inv = Bukkit.createInventory(null, 9*rows, ChatColor.GOLD + "" + ChatColor.BOLD + "Select Team");
		// One stack and meta are reused for every slot, and each pass overwrites the type, name
		// and lore.
		ItemStack item = new ItemStack(Material.BLUE_CONCRETE);
		ItemMeta meta = item.getItemMeta();
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Click to join team!");
		for(Team t : teams) {
			getServer().getConsoleSender().sendMessage("on block " + teams.indexOf(t) + " Material." + t.getMat());
			item.setType(t.getMat());
			meta.setDisplayName(t.getName());
			meta.setLore(lore);
			item.setItemMeta(meta);
			// team items are centred in the inventory
			inv.setItem((9*rows/2)-(teams.size()/2)+teams.indexOf(t), item);
			teamColors.add(t.getColor());
		}
		item.setType(Material.BARRIER);
		meta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Close");
		lore.clear();
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(9*rows - 5, item);
	}
	
	public void loadSettings() {
		friendlyFire = getConfig().getBoolean("FriendlyFire");
		beta = getConfig().getBoolean("BetaFeatures");
		
		// Reads Teams.0 through Teams.(numberOfTeams-1), each holding color, name, material and an
		// optional legacy flag.
		for(int i = 0;i<getConfig().getInt("Teams.numberOfTeams");i++) {
			String prefix = "Teams." + i + ".";
			String colorPos = prefix + "color";
			String namePos = prefix + "name";
			String materialPos = prefix + "material";
			String legacy = prefix + "legacy";
			print(prefix,colorPos,namePos,materialPos,legacy);
			Color color = getConfig().getColor(colorPos);
			// Converts '&' colour codes in the configured name into chat colours, so the stored
			// tag keeps those codes.
			String name = ChatColor.translateAlternateColorCodes('&',getConfig().getString(namePos));
			// A missing legacy key counts as false.
			Material mat = toMaterial(getConfig().getString(materialPos),getConfig().contains(legacy)?getConfig().getBoolean(legacy):false);
			Team t = new Team(color,name,mat,this);
			teams.add(t);
		}
	}
	
	public Material toMaterial(String name, Boolean legacy) {
		// Material.getMaterial returns null when the name matches no material.
		return Material.getMaterial(name, legacy);
	}
	
	@EventHandler
	public void playerChat(AsyncPlayerChatEvent e) {
		Player player = e.getPlayer();
		String message = e.getMessage();
		// Because the format is replaced by the message itself, sender name placeholders are not
		// used. For example, with list name "Red Team, Alex", "hi" becomes "[Red Team, Alex]: hi".
		// A player with no team tag sends only the bare text.
		String name = player.getPlayerListName();
		Set<String> tags = player.getScoreboardTags();
		for(String tag : tags) {
			if(tag.contains("Team")) {
				// Wraps the message once for each tag containing "Team", so several such tags nest
				// several prefixes.
				message = ChatColor.GRAY + "[" + name + ChatColor.GRAY + "]: " + ChatColor.WHITE + message;
			}
		}
		// the message is used as a format string, so '%' must be escaped
		e.setFormat(message.replace("%", "%%"));	
	}
	
	@EventHandler
	public void playerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		String name = player.getPlayerListName();
		// Set only on join, so a player with no team shows as ", Alex".
		player.setPlayerListName(getTeam(player) + ", " + name);
	}
	
	// returns the first scoreboard tag containing "Team", or "" if there is none
	public String getTeam(Object...objects) {
		Player player = null;
		Entity entity = null;
		Set<String> tags;
		// Accepts exactly one argument, a Player or any other Entity; anything else throws
		// IllegalArgumentException.
		if(objects.length == 1) {
			if(objects[0] instanceof Player) player = (Player) objects[0];
			else if(objects[0] instanceof Entity) entity = (Entity) objects[0];
			else throw new IllegalArgumentException("...");
			
			if(player != null) tags = player.getScoreboardTags();
			else{tags = entity.getScoreboardTags();}
			try {
				// If several tags contain "Team", which one is returned depends on the set's
				// iteration order.
				for(String tag : tags) {
					if(tag.contains("Team")) return tag;
				}
			}catch(Exception e) {
				return "";
			}

			return "";
		}else throw new IllegalArgumentException("...");
	}
	
	public void print(Object...s) {
		String message = "";
		for(Object obj: s) {
			// Each value gets a leading separator, so print("a","b") logs ", a, b".
			message += ", " + obj;
		}
		getServer().getConsoleSender().sendMessage(message);
	}
}
