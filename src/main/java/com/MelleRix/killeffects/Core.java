/*
 * Runs a Bukkit plugin that keeps one chosen effect keyword per online player in pdEffects and
 * lets players pick it with the /ke command or from a two-page, 54-slot chest menu. Icon items are
 * built from configured Material names when the plugin object is constructed and named in
 * onEnable. The click handler recognises an icon by comparing the clicked item's meta with the
 * stored meta fields. Choices persist either in a MySQL table keyed by UUID or under Data.<player
 * name> in the plugin config; MySQL.enabled is read on each call to choose between them. They are
 * loaded on enable and join, and written on quit, kick and disable. onEnable must open the
 * connection before any MySQL path can work, and it ends by passing the plugin to each effect
 * class's constructor.
 */
package com.MelleRix.killeffects;

import com.MelleRix.keffects.Angry;
import com.MelleRix.keffects.BlackFriday;
import com.MelleRix.keffects.Blood;
import com.MelleRix.keffects.BloodHelix;
import com.MelleRix.keffects.Chess;
import com.MelleRix.keffects.Christmas;
import com.MelleRix.keffects.Circle;
import com.MelleRix.keffects.Cloud;
import com.MelleRix.keffects.Coal;
import com.MelleRix.keffects.Coin;
import com.MelleRix.keffects.Cold;
import com.MelleRix.keffects.Cookie;
import com.MelleRix.keffects.Custom;
import com.MelleRix.keffects.Diamond;
import com.MelleRix.keffects.Disco;
import com.MelleRix.keffects.Dna;
import com.MelleRix.keffects.Dragon;
import com.MelleRix.keffects.Easter;
import com.MelleRix.keffects.Emerald;
import com.MelleRix.keffects.Enchanted;
import com.MelleRix.keffects.Ender;
import com.MelleRix.keffects.FathersDay;
import com.MelleRix.keffects.Firework;
import com.MelleRix.keffects.Fish;
import com.MelleRix.keffects.Flame;
import com.MelleRix.keffects.Flower;
import com.MelleRix.keffects.Gold;
import com.MelleRix.keffects.Halloween;
import com.MelleRix.keffects.Happy;
import com.MelleRix.keffects.Heart;
import com.MelleRix.keffects.Iron;
import com.MelleRix.keffects.Lava;
import com.MelleRix.keffects.Lightning;
import com.MelleRix.keffects.Meat;
import com.MelleRix.keffects.MothersDay;
import com.MelleRix.keffects.NewYear;
import com.MelleRix.keffects.Note;
import com.MelleRix.keffects.Nuke;
import com.MelleRix.keffects.Pastel;
import com.MelleRix.keffects.Pentagon;
import com.MelleRix.keffects.Potion1;
import com.MelleRix.keffects.Rainbow;
import com.MelleRix.keffects.Smoke;
import com.MelleRix.keffects.Snow;
import com.MelleRix.keffects.StPatricksDay;
import com.MelleRix.keffects.SunEf;
import com.MelleRix.keffects.Thanksgiving;
import com.MelleRix.keffects.Thunder;
import com.MelleRix.keffects.Tnt;
import com.MelleRix.keffects.Treasure;
import com.MelleRix.keffects.ValentinesDay;
import com.MelleRix.keffects.Vortex;
import com.MelleRix.keffects.Warm;
import com.MelleRix.keffects.Water;
import com.MelleRix.mysql.mysql.MySQL;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener {

    /**
     * Maps each Player object to its chosen keyword: a lowercase word such as "flame" or
     * "stpatrick", the clear marker string, or whatever text storage held. Keys are Player
     * objects, so an entry belongs to one login, and onPlayerJoin fills it again for the new
     * object. ConcurrentHashMap rejects null values, so every put must receive a non-null string
     * or it throws NullPointerException.
     */
    public ConcurrentHashMap<Player, String> pdEffects = new ConcurrentHashMap<Player, String>();

    /**
     * Placeholder title, replaced in onEnable by the colour-translated GUI.Name. Both pages use
     * it, and the click handler recognises them by this title with colour codes stripped.
     */
    private String invName = ChatColor.RED + "Kill" + ChatColor.GOLD + " Effects";
    /**
     * Icon Material names are read from config when the plugin object is constructed, before
     * onEnable saves defaults. Material.valueOf throws IllegalArgumentException for a name that is
     * not a Material constant and NullPointerException when the key is missing, so a bad entry
     * stops construction. next fills slot 53 of page one.
     */
    private ItemStack next = new ItemStack(Material.valueOf(getConfig().getString("GUI.NextItem")));
    /**
     * Each ...Meta field is the object onEnable renames and writes back with setItemMeta, and the
     * click handler compares clicks against these same fields. If a meta were edited without
     * setItemMeta, the item would carry a different name from the field it is compared with.
     */
    private ItemMeta nextMeta = next.getItemMeta();
    /**
     * Material from GUI.BackItem, label from GUI.Back; placed at slot 45 of page two, and its
     * click reopens page one.
     */
    private ItemStack back = new ItemStack(Material.valueOf(getConfig().getString("GUI.BackItem")));
    private ItemMeta backMeta = back.getItemMeta();
    /**
     * Material from GUI.FillerItem, label from GUI.Filler. One item fills every border slot on
     * both pages, and its click branch returns with no sound and no change.
     */
    private ItemStack filler = new ItemStack(Material.valueOf(getConfig().getString("GUI.FillerItem")));
    private ItemMeta fillerMeta = filler.getItemMeta();
    /**
     * Material key EffectIcons.Flame, name key EffectNames.Flame; shown at page one, slot 9, the
     * first effect slot after the top border row.
     */
    private ItemStack flame = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Flame")));
    private ItemMeta flameMeta = flame.getItemMeta();
    /**
     * Material key EffectIcons.Heart, name EffectNames.Heart; page one, slot 10.
     */
    private ItemStack heart = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Heart")));
    private ItemMeta heartMeta = heart.getItemMeta();
    /**
     * Material key EffectIcons.Rainbow, name EffectNames.Rainbow; page one, slot 11.
     */
    private ItemStack rainbow = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Rainbow")));
    private ItemMeta rainbowMeta = rainbow.getItemMeta();
    /**
     * Material key EffectIcons.Firework, name EffectNames.Firework; page one, slot 12.
     */
    private ItemStack firework = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Firework")));
    private ItemMeta fireworkMeta = firework.getItemMeta();
    /**
     * Material key EffectIcons.Cloud, name EffectNames.Cloud; page one, slot 13.
     */
    private ItemStack cloud = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Cloud")));
    private ItemMeta cloudMeta = cloud.getItemMeta();
    /**
     * Material key EffectIcons.Lightning, name EffectNames.Lightning; page one, slot 14.
     */
    private ItemStack lightning = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Lightning")));
    private ItemMeta lightningMeta = lightning.getItemMeta();
    /**
     * Material key EffectIcons.Coin, name EffectNames.Coin; page one, slot 15.
     */
    private ItemStack coin = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Coin")));
    private ItemMeta coinMeta = coin.getItemMeta();
    /**
     * Material key EffectIcons.Diamond, name EffectNames.Diamond; page one, slot 42.
     */
    private ItemStack diamond = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Diamond")));
    private ItemMeta diamondMeta = diamond.getItemMeta();
    /**
     * Material key EffectIcons.Dna, name EffectNames.Dna; shown only on page two, slot 12.
     */
    private ItemStack dna = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Dna")));
    private ItemMeta dnaMeta = dna.getItemMeta();
    /**
     * Material key EffectIcons.Disco, name EffectNames.Disco; page two, slot 13.
     */
    private ItemStack disco = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Disco")));
    private ItemMeta discoMeta = disco.getItemMeta();
    /**
     * Material key EffectIcons.Dragon, name EffectNames.Dragon; page two, slot 14.
     */
    private ItemStack dragon = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Dragon")));
    private ItemMeta dragonMeta = dragon.getItemMeta();
    /**
     * Material key EffectIcons.Potion, name EffectNames.Potion; page one, slot 17. The keyword it
     * selects is potion.
     */
    private ItemStack potion = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Potion")));
    private ItemMeta potionMeta = potion.getItemMeta();
    /**
     * Material key EffectIcons.Blood, name EffectNames.Blood; page one, slot 18, the first slot of
     * the third row.
     */
    private ItemStack blood = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Blood")));
    private ItemMeta bloodMeta = blood.getItemMeta();
    /**
     * Material key EffectIcons.Note, name EffectNames.Note; page one, slot 19.
     */
    private ItemStack note = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Note")));
    private ItemMeta noteMeta = note.getItemMeta();
    /**
     * Material key EffectIcons.Flower, name EffectNames.Flower; page one, slot 20.
     */
    private ItemStack flower = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Flower")));
    private ItemMeta flowerMeta = flower.getItemMeta();
    /**
     * Material key EffectIcons.Chess, name EffectNames.Chess; page one, slot 21.
     */
    private ItemStack chess = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Chess")));
    private ItemMeta chessMeta = chess.getItemMeta();
    /**
     * Material key EffectIcons.Tnt, name EffectNames.Tnt with only the T capitalised, the form
     * onCommand derives from "tnt".
     */
    private ItemStack tnt = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Tnt")));
    private ItemMeta tntMeta = tnt.getItemMeta();
    /**
     * Material key EffectIcons.Treasure, name EffectNames.Treasure; page one, slot 23.
     */
    private ItemStack treasure = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Treasure")));
    private ItemMeta treasureMeta = treasure.getItemMeta();
    /**
     * Material key EffectIcons.Water, name EffectNames.Water; page one, slot 24.
     */
    private ItemStack water = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Water")));
    private ItemMeta waterMeta = water.getItemMeta();
    /**
     * Material key EffectIcons.Lava, name EffectNames.Lava; page one, slot 25.
     */
    private ItemStack lava = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Lava")));
    private ItemMeta lavaMeta = lava.getItemMeta();
    /**
     * Material key EffectIcons.Ender, name EffectNames.Ender; page one, slot 26, the end of the
     * third row.
     */
    private ItemStack ender = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Ender")));
    private ItemMeta enderMeta = ender.getItemMeta();
    /**
     * Material key EffectIcons.Warm, name EffectNames.Warm; page one, slot 27.
     */
    private ItemStack warm = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Warm")));
    private ItemMeta warmMeta = warm.getItemMeta();
    /**
     * Material key EffectIcons.Cold, name EffectNames.Cold; page one, slot 28.
     */
    private ItemStack cold = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Cold")));
    private ItemMeta coldMeta = cold.getItemMeta();
    /**
     * Material key EffectIcons.Pastel, name EffectNames.Pastel; page one, slot 29.
     */
    private ItemStack pastel = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Pastel")));
    private ItemMeta pastelMeta = pastel.getItemMeta();
    /**
     * Material key EffectIcons.Fish, name EffectNames.Fish; page one, slot 30.
     */
    private ItemStack fish = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Fish")));
    private ItemMeta fishMeta = fish.getItemMeta();
    /**
     * Material key EffectIcons.Cookie, name EffectNames.Cookie; page one, slot 31.
     */
    private ItemStack cookie = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Cookie")));
    private ItemMeta cookieMeta = cookie.getItemMeta();
    /**
     * Material key EffectIcons.Snow, name EffectNames.Snow; page one, slot 32.
     */
    private ItemStack snow = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Snow")));
    private ItemMeta snowMeta = snow.getItemMeta();
    /**
     * Material key EffectIcons.Smoke, name EffectNames.Smoke; page one, slot 33.
     */
    private ItemStack smoke = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Smoke")));
    private ItemMeta smokeMeta = smoke.getItemMeta();
    /**
     * Material key EffectIcons.Meat, name EffectNames.Meat; page one, slot 34.
     */
    private ItemStack meat = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Meat")));
    private ItemMeta meatMeta = meat.getItemMeta();
    /**
     * Material key EffectIcons.Angry, name EffectNames.Angry; page one, slot 35.
     */
    private ItemStack angry = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Angry")));
    private ItemMeta angryMeta = angry.getItemMeta();
    /**
     * Material key EffectIcons.Happy, name EffectNames.Happy; page one, slot 16.
     */
    private ItemStack happy = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Happy")));
    private ItemMeta happyMeta = happy.getItemMeta();
    /**
     * Material key EffectIcons.Enchanted, name EffectNames.Enchanted; page one, slot 36.
     */
    private ItemStack enchanted = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Enchanted")));
    private ItemMeta enchantedMeta = enchanted.getItemMeta();
    /**
     * Material key EffectIcons.Halloween; unlike the effect icons, its name comes from the Holiday
     * section, Holiday.Halloween. Page two, slot 16.
     */
    private ItemStack halloween = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Halloween")));
    private ItemMeta halloweenMeta = halloween.getItemMeta();
    /**
     * Material key EffectIcons.ThanksGiving with a capital G, while the name key is
     * Holiday.Thanksgiving. Config keys are case-sensitive, so both spellings must exist. Page
     * two, slot 17.
     */
    private ItemStack thanksgiving = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.ThanksGiving")));
    private ItemMeta thanksgivingMeta = thanksgiving.getItemMeta();
    /**
     * Material key EffectIcons.StPatricks, name key Holiday.SaintPatricksDay, selected keyword
     * stpatrick: three different spellings for one icon. Page two, slot 21.
     */
    private ItemStack stPat = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.StPatricks")));
    private ItemMeta stPatMeta = stPat.getItemMeta();
    /**
     * Material key EffectIcons.Valentines, name Holiday.ValentinesDay, keyword valentinesday; page
     * two, slot 26.
     */
    private ItemStack valentines = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Valentines")));
    private ItemMeta valentinesMeta = valentines.getItemMeta();
    /**
     * Material key EffectIcons.Easter, name Holiday.Easter; page two, slot 22.
     */
    private ItemStack easter = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Easter")));
    private ItemMeta easterMeta = easter.getItemMeta();
    /**
     * Material key EffectIcons.NewYears, with a trailing s, while the name key is Holiday.NewYear.
     * Page two, slot 23.
     */
    private ItemStack newyear = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.NewYears")));
    private ItemMeta newyearMeta = newyear.getItemMeta();
    /**
     * Material key EffectIcons.Christmas, name Holiday.Christmas; page two, slot 24.
     */
    private ItemStack christmas = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Christmas")));
    private ItemMeta christmasMeta = christmas.getItemMeta();
    /**
     * Material key EffectIcons.MothersDay, name Holiday.MothersDay; the keyword it stores is the
     * shorter mother. Page two, slot 20.
     */
    private ItemStack mothersDay = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.MothersDay")));
    private ItemMeta mothersDayMeta = mothersDay.getItemMeta();
    /**
     * Material key EffectIcons.FathersDay, name Holiday.FathersDay, keyword father; page two, slot
     * 19.
     */
    private ItemStack fathersDay = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.FathersDay")));
    private ItemMeta fathersDayMeta = fathersDay.getItemMeta();
    /**
     * Material key EffectIcons.BlackFriday, name Holiday.BlackFriday, keyword blackfriday; page
     * two, slot 18.
     */
    private ItemStack blackFriday = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.BlackFriday")));
    private ItemMeta blackFridayMeta = blackFriday.getItemMeta();
    /**
     * Material key EffectIcons.Sun, name EffectNames.Sun, keyword sun; page one, slot 37.
     */
    private ItemStack sun = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Sun")));
    private ItemMeta sunMeta = sun.getItemMeta();
    /**
     * Material key EffectIcons.Thunder, name EffectNames.Thunder; page one, slot 38.
     */
    private ItemStack thunder = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Thunder")));
    private ItemMeta thunderMeta = thunder.getItemMeta();
    /**
     * Material key EffectIcons.Coal, name EffectNames.Coal; page one, slot 39.
     */
    private ItemStack coal = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Coal")));
    private ItemMeta coalMeta = coal.getItemMeta();
    /**
     * Material key EffectIcons.Iron, name EffectNames.Iron; page one, slot 40.
     */
    private ItemStack iron = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Iron")));
    private ItemMeta ironMeta = iron.getItemMeta();
    /**
     * Material key EffectIcons.Gold, name EffectNames.Gold; page one, slot 41.
     */
    private ItemStack gold = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Gold")));
    private ItemMeta goldMeta = gold.getItemMeta();
    /**
     * Material key EffectIcons.Emerald, name EffectNames.Emerald; page one, slot 43.
     */
    private ItemStack emerald = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Emerald")));
    private ItemMeta emeraldMeta = emerald.getItemMeta();

    /**
     * Material key EffectIcons.Clear, name EffectNames.Clear. It sits at slot 4, the middle of the
     * top row, on both pages, and stores the clear marker instead of an effect keyword.
     */
    private ItemStack clear = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Clear")));
    private ItemMeta clearMeta = clear.getItemMeta();

    /**
     * Material key EffectIcons.BloodHelix, name EffectNames.BloodHelix; page one, slot 44, the
     * last effect slot before the bottom border.
     */
    private ItemStack bloodhelix = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.BloodHelix")));
    private ItemMeta bloodhelixMeta = bloodhelix.getItemMeta();

    /**
     * Material key EffectIcons.Vortex, name EffectNames.Vortex; page two, slot 11.
     */
    private ItemStack vortex = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Vortex")));
    private ItemMeta vortexMeta = vortex.getItemMeta();

    /**
     * Material key EffectIcons.Nuke, name EffectNames.Nuke; page two, slot 9, the first icon after
     * its top row.
     */
    private ItemStack nuke = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Nuke")));
    private ItemMeta nukeMeta = nuke.getItemMeta();

    /**
     * Material key EffectIcons.Circle, name EffectNames.Circle; page two, slot 10.
     */
    private ItemStack circle = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Circle")));
    private ItemMeta circleMeta = circle.getItemMeta();

    /**
     * Material key EffectIcons.Pentagon, name EffectNames.Pentagon; page two, slot 15.
     */
    private ItemStack pentagon = new ItemStack(Material.valueOf(getConfig().getString("EffectIcons.Pentagon")));
    private ItemMeta pentagonMeta = pentagon.getItemMeta();

    /**
     * Connection settings are read once, at construction, into final fields. A later /ke reload
     * does not change them, and the mySQL object below is built from them at the same moment.
     */
    private final String username = getConfig().getString("MySQL.username");
    private final String password = getConfig().getString("MySQL.password");
    private final String host = getConfig().getString("MySQL.host");
    private final String port = getConfig().getString("MySQL.port");
    private final String database = getConfig().getString("MySQL.database");
    /**
     * Set only after openConnection returns in onEnable. onDisable closes c only while this is
     * true, then clears it.
     */
    private boolean connected = false;

    /**
     * Built with host, port, database, username and password in that order, whether or not
     * MySQL.enabled is set; only onEnable asks it for a connection.
     */
    private MySQL mySQL = new MySQL(host, port, database, username, password);
    /**
     * The one shared connection for every MySQL read and write. It is null until onEnable opens
     * it, and createStatement refuses to run while it is null.
     */
    private Connection c = null;

    /**
     * Gives the statements of the MySQL paths after onEnable. Without the connection that onEnable
     * opens, it fails with an SQLException that the caller's catch prints.
     */
    private Statement createStatement() throws SQLException {
        if (c == null) throw new SQLException("No MySQL connection was opened when the plugin was enabled");
        return c.createStatement();
    }

  /**
   * Startup runs in an order the rest depends on: defaults written, listener registered,
   * connection and table made, config re-read, online players loaded, icon names applied, and
   * effect classes created last, once the icons and the map are ready.
   */
  public void onEnable() {
      // copyDefaults(true) followed by saveConfig writes any keys from the default config that are
      // missing on disk, so the reads below find them in the file.
      getConfig().options().copyDefaults(true);
      saveConfig();
      // Registers this object for its own @EventHandler methods; joins from this point on go
      // through onPlayerJoin, while players already online are handled by the loop below.
      Bukkit.getServer().getPluginManager().registerEvents(this, this);
      // The connection field c is only assigned here. Where this branch did not open it, every
      // MySQL path further down fails with an SQLException that its catch prints.
      if (getConfig().getBoolean("MySQL.enabled") == true) {

          try {
              // If openConnection throws, c stays null and connected stays false, so each later
              // MySQL path fails in createStatement and prints that failure.
              this.c = this.mySQL.openConnection();
              // Set before the table is created, so a failure in the CREATE below still leaves
              // onDisable closing the connection that was opened.
              this.connected = true;
              Statement statement = c.createStatement();
              // uuid is CHAR(36), the length of UUID.toString(), and UNIQUE, which is the key the
              // INSERT ... ON DUPLICATE KEY UPDATE statements hit, so each player keeps one row.
              // IF NOT EXISTS leaves an existing table as it is on later enables.
              statement.execute("CREATE TABLE IF NOT EXISTS currentEffects (id INT AUTO_INCREMENT, uuid CHAR(36), playerEffect TEXT, PRIMARY KEY (id), UNIQUE KEY (uuid));");
              statement.close();

          } catch (SQLException e) {
              e.printStackTrace();
          }
      }

      // Re-reads config.yml from disk after the save above, so the loading loop and the icon names
      // below use the file as it now stands.
      reloadConfig();

      // Players already online when the plugin is enabled get no PlayerJoinEvent, so each is
      // loaded here the same way onPlayerJoin loads a joining player.
      for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {


          // Looks up storage only for a player without an entry; a player with nothing stored is
          // left without one.
          if(pdEffects.get(onlinePlayer) ==null) {

              if (getConfig().getBoolean("MySQL.enabled") == true) {

                  try {

                      // Throws SQLException when no connection was opened; the catch below prints
                      // it and the loop moves on to the next player.
                      Statement statement = createStatement();
                      // Looks up by UUID string, so the player's name plays no part in the MySQL
                      // key.
                      String query = "SELECT * FROM currentEffects WHERE uuid = '" + onlinePlayer.getUniqueId().toString() + "';";
                      ResultSet resultSet = statement.executeQuery(query);
                      // A row counts only if one exists and its uuid is non-null. UNIQUE(uuid)
                      // allows at most one match, so next() is called once.
                      if (resultSet.next() && resultSet.getString("uuid") != null) {
                          // A playerEffect that is SQL NULL makes getString return null, and
                          // ConcurrentHashMap.put then throws NullPointerException, which the
                          // SQLException catch does not handle.
                          this.pdEffects.put(onlinePlayer, resultSet.getString("playerEffect") );
                          // The loaded message is sent only to players with a stored choice, and
                          // only while Settings.LoginMessageEnabled is true.
                          if (getConfig().getBoolean("Settings.LoginMessageEnabled") == true)
                              onlinePlayer.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.EffectLoaded")));
                          statement.close();
                      } else {
                          // No row for this UUID: the statement is closed and the player stays
                          // without an entry.
                          statement.close();
                          continue;
                      }

                  } catch (SQLException e) {
                      // A failed query for one player is printed, and the loop carries on with the
                      // next player.
                      e.printStackTrace();
                  }
              } else {
                  // Without MySQL the choice lives at Data.<player name>, so a player who changes
                  // name finds no value there and starts without an entry.
                  if (getConfig().getString("Data." + onlinePlayer.getName()) != null) {
                      this.pdEffects.put(onlinePlayer, getConfig().getString("Data." + onlinePlayer.getName()));
                      if (getConfig().getBoolean("Settings.LoginMessageEnabled") == true)
                          onlinePlayer.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.EffectLoaded")));
                  } else {
                      continue;
                  }

              }
          }

      }


      // The title is set here, after the loop, from GUI.Name with & colour codes translated; until
      // this line invName holds the placeholder from its field.
      invName = ChatColor.translateAlternateColorCodes('&', getConfig().getString("GUI.Name"));

      // Each block renames one icon. A null meta, as air gives, skips the block, so that icon
      // keeps no name and its meta field stays null, which no click can equal.
      if (backMeta != null) {
          // setItemMeta is needed after the edit, because the new name reaches the item only when
          // the meta is written back.
          backMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("GUI.Back")));
          back.setItemMeta(backMeta);
      }

      // Next's label comes from GUI.Next. Like every icon name here it is set once per enable, so
      // /ke reload does not relabel icons.
      if (nextMeta != null) {
          nextMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("GUI.Next")));
          next.setItemMeta(nextMeta);
      }

      // The filler's label comes from GUI.Filler; every filler slot on both pages shows this one
      // item.
      if (fillerMeta != null)
      {
          fillerMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("GUI.Filler")));
          filler.setItemMeta(fillerMeta);
      }

      // Effect icons take their names from the EffectNames section. translateAlternateColorCodes
      // turns & codes into colour codes, so "&cFlame" shows as red Flame.
      if (flameMeta != null) {
          flameMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Flame")));
          flame.setItemMeta(flameMeta);
      }

      if (heartMeta != null) {
          heartMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Heart")));
          heart.setItemMeta(heartMeta);
      }

      if (rainbowMeta != null) {
          rainbowMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Rainbow")));
          rainbow.setItemMeta(rainbowMeta);
      }

      if (fireworkMeta != null) {
          fireworkMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Firework")));
          firework.setItemMeta(fireworkMeta);
      }

      if (cloudMeta != null) {
          cloudMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Cloud")));
          cloud.setItemMeta(cloudMeta);
      }

      if (lightningMeta != null)
      {
          lightningMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Lightning")));
          lightning.setItemMeta(lightningMeta);
      }

      if (coinMeta != null)
      {
          coinMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Coin")));
          coin.setItemMeta(coinMeta);
      }

      // Diamond is named here but shown late on page one, at slot 42; the order of these blocks
      // has no effect on the layout.
      if (diamondMeta != null) {
          diamondMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Diamond")));
          diamond.setItemMeta(diamondMeta);
      }

      // Disco, Dragon and Dna are named here like page-one icons, though they appear only on page
      // two.
      if (discoMeta != null) {
          discoMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Disco")));
          disco.setItemMeta(discoMeta);
      }

      if (dragonMeta != null) {
          dragonMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Dragon")));
          dragon.setItemMeta(dragonMeta);
      }

      if (dnaMeta != null)
      {
          dnaMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Dna")));
          dna.setItemMeta(dnaMeta);
      }

      if (potionMeta != null) {
          potionMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Potion")));
          potion.setItemMeta(potionMeta);
      }

      if (bloodMeta != null)
      {
          bloodMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Blood")));
          blood.setItemMeta(bloodMeta);
      }

      if (noteMeta != null) {
          noteMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Note")));
          note.setItemMeta(noteMeta);
      }

      if (flowerMeta != null) {
          flowerMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Flower")));
          flower.setItemMeta(flowerMeta);
      }

      if (chessMeta != null) {
          chessMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Chess")));
          chess.setItemMeta(chessMeta);
      }

      if (tntMeta != null) {
          tntMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Tnt")));
          tnt.setItemMeta(tntMeta);
      }

      if (treasureMeta != null) {
          treasureMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Treasure")));
          treasure.setItemMeta(treasureMeta);
      }

      if (waterMeta != null)
      {
          waterMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Water")));
          water.setItemMeta(waterMeta);
      }

      if (lavaMeta != null)
      {
          lavaMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Lava")));
          lava.setItemMeta(lavaMeta);
      }

      if (enderMeta != null)
      {
          enderMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Ender")));
          ender.setItemMeta(enderMeta);
      }

      if (warmMeta != null)
      {
          warmMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Warm")));
          warm.setItemMeta(warmMeta);
      }

      if (coldMeta != null)
      {
          coldMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Cold")));
          cold.setItemMeta(coldMeta);
      }

      if (pastelMeta != null)
      {
          pastelMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Pastel")));
          pastel.setItemMeta(pastelMeta);
      }

      if (fishMeta != null)
      {
          fishMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Fish")));
          fish.setItemMeta(fishMeta);
      }

      if (cookieMeta != null)
      {
          cookieMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Cookie")));
          cookie.setItemMeta(cookieMeta);
      }

      if (snowMeta != null)
      {
          snowMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Snow")));
          snow.setItemMeta(snowMeta);
      }

      if (smokeMeta != null)
      {
          smokeMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Smoke")));
          smoke.setItemMeta(smokeMeta);
      }

      if (meatMeta != null) {
          meatMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Meat")));
          meat.setItemMeta(meatMeta);
      }

      if (angryMeta != null) {
          angryMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Angry")));
          angry.setItemMeta(angryMeta);
      }

      if (happyMeta != null)
      {
          happyMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Happy")));
          happy.setItemMeta(happyMeta);
      }

      if (enchantedMeta != null) {
          enchantedMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Enchanted")));
          enchanted.setItemMeta(enchantedMeta);
      }

      // Holiday icons read their names from the Holiday section, not EffectNames. The same Holiday
      // keys build the selection messages in onCommand and the click handler.
      if (halloweenMeta != null) {
          halloweenMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.Halloween")));
          halloween.setItemMeta(halloweenMeta);
      }

      if (thanksgivingMeta != null) {
          // Name key Holiday.Thanksgiving, lowercase g, unlike the EffectIcons.ThanksGiving
          // Material key.
          thanksgivingMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.Thanksgiving")));
          thanksgiving.setItemMeta(thanksgivingMeta);
      }

      if (stPatMeta != null)
      {
          // Name key Holiday.SaintPatricksDay; the command word and stored keyword for this icon
          // is stpatrick.
          stPatMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.SaintPatricksDay")));
          stPat.setItemMeta(stPatMeta);
      }

      if (valentinesMeta != null) {
          valentinesMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.ValentinesDay")));
          valentines.setItemMeta(valentinesMeta);
      }

      if (easterMeta != null)
      {
          easterMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.Easter")));
          easter.setItemMeta(easterMeta);
      }

      if (newyearMeta != null)
      {
          // Name key Holiday.NewYear, without the s that the Material key EffectIcons.NewYears
          // has.
          newyearMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.NewYear")));
          newyear.setItemMeta(newyearMeta);
      }

      if (christmasMeta != null)
      {
          christmasMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.Christmas")));
          christmas.setItemMeta(christmasMeta);
      }

      if (mothersDayMeta != null) {
          mothersDayMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.MothersDay")));
          mothersDay.setItemMeta(mothersDayMeta);
      }

      if (fathersDayMeta != null)
      {
          fathersDayMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.FathersDay")));
          fathersDay.setItemMeta(fathersDayMeta);
      }

      if (blackFridayMeta != null)
      {
          blackFridayMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.BlackFriday")));
          blackFriday.setItemMeta(blackFridayMeta);
      }

      // Sun, Thunder and the ore icons below go back to the EffectNames section.
      if (sunMeta != null)
      {
          sunMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Sun")));
          sun.setItemMeta(sunMeta);
      }
      if (thunderMeta != null)
      {
          thunderMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Thunder")));
          thunder.setItemMeta(thunderMeta);
      }

      if (coalMeta != null)
      {
          coalMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Coal")));
          coal.setItemMeta(coalMeta);
      }
      if (ironMeta != null)
      {
          ironMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Iron")));
          iron.setItemMeta(ironMeta);
      }

      if (goldMeta != null)
      {
          goldMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Gold")));
          gold.setItemMeta(goldMeta);
      }

      if (emeraldMeta != null)
      {
          emeraldMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Emerald")));
          emerald.setItemMeta(emeraldMeta);
      }

      // Name key EffectNames.BloodHelix with a capital H; onCommand maps the keyword bloodhelix to
      // this same key by its override.
      if (bloodhelixMeta != null)
      {
          bloodhelixMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.BloodHelix")));
          bloodhelix.setItemMeta(bloodhelixMeta);
      }

      if (vortexMeta != null)
      {
          vortexMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Vortex")));
          vortex.setItemMeta(vortexMeta);
      }

      if (nukeMeta != null)
      {
          nukeMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Nuke")));
          nuke.setItemMeta(nukeMeta);
      }

      if (circleMeta != null)
      {
          circleMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Circle")));
          circle.setItemMeta(circleMeta);
      }

      if (pentagonMeta != null)
      {
          pentagonMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Pentagon")));
          pentagon.setItemMeta(pentagonMeta);
      }


      // The clear icon's name comes from EffectNames.Clear, although clear is not an effect
      // keyword and has no effect class.
      if (clearMeta != null)
      {
          clearMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("EffectNames.Clear")));
          clear.setItemMeta(clearMeta);
      }



      // Each effect class receives this plugin and is created only after the icons are named and
      // online players are loaded. Custom is created like the rest but has no icon, command
      // keyword or click branch in this class.
      new Angry(this);
      new BlackFriday(this);
      new Blood(this);
      new Chess(this);
      new Christmas(this);
      new Cloud(this);
      new Coal(this);
      new Coin(this);
      new Cold(this);
      new Cookie(this);
      new Custom(this);
      new Diamond(this);
      new Disco(this);
      new Dragon(this);
      new Dna(this);
      new Lightning(this);
      new Easter(this);
      new Emerald(this);
      new Enchanted(this);
      new Ender(this);
      new FathersDay(this);
      new Firework(this);
      new Fish(this);
      new Flame(this);
      new Flower(this);
      new Gold(this);
      new Halloween(this);
      new Happy(this);
      new Heart(this);
      new Iron(this);
      new Lava(this);
      new Meat(this);
      new MothersDay(this);
      new NewYear(this);
      new Note(this);
      new Pastel(this);
      new Potion1(this);
      new Rainbow(this);
      new Smoke(this);
      new Snow(this);
      new StPatricksDay(this);
      new SunEf(this);
      new Thanksgiving(this);
      new Thunder(this);
      new Tnt(this);
      new Treasure(this);
      new ValentinesDay(this);
      new Warm(this);
      new Water(this);
      new BloodHelix(this);
      new Vortex(this);
      new Nuke(this);
      new Circle(this);
      new Pentagon(this);

    }

    /**
     * Writes every online player's choice before the connection is closed. The order matters:
     * after the close at the end, every createStatement would fail.
     */
    public void onDisable()
    {
        for (Player player : Bukkit.getOnlinePlayers()) {
            // Re-reads config.yml from disk once per player, so MySQL.enabled and the Data section
            // are taken from the file as the previous iteration saved it.
            reloadConfig();
            if (getConfig().getBoolean("MySQL.enabled") == true) {
                try {
                    // This console line is printed before each upload attempt, even when the write
                    // then fails.
                    this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + player.getName() + " is uploading his mysql data to the server!");
                    // try-with-resources closes the statement even when execute throws.
                    try (Statement statement = createStatement()) {
                        // Upsert on the UNIQUE uuid: a first-time player gets a new row, otherwise
                        // only playerEffect changes. A player with no entry is written as the text
                        // null, because string concatenation turns a null value into "null".
                        statement.execute("INSERT INTO currentEffects (uuid, playerEffect) VALUES ('" + player.getUniqueId().toString() + "', '" + pdEffects.get(player) + "') ON DUPLICATE KEY UPDATE playerEffect = '" + pdEffects.get(player) + "';");
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } else {
                // In config mode a player without an entry is skipped, so any value stored on disk
                // from an earlier session stays as it is.
                if (!pdEffects.containsKey(player)) continue;
                // Both branches do the same reload, set and save, so an existing value does not
                // change what is written.
                if (getConfig().getString("Data." + player.getName()) == null) {
                    reloadConfig();
                    getConfig().set("Data." + player.getName(), pdEffects.get(player));
                    // Saving inside the loop writes the file once per player, and the next
                    // iteration's reloadConfig reads that write back.
                    saveConfig();
                    continue;
                }
                reloadConfig();
                getConfig().set("Data." + player.getName(), pdEffects.get(player));
                saveConfig();
            }
        }

        // Closes only a connection that onEnable actually opened. When MySQL was off or opening
        // failed, nothing is closed.
        if (connected) {
            try {
                c.close();
                connected = false;
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Two-argument forms act on another named player and are checked first, before the sender
     * type, so the console can use them; every other form needs a player sender. Permission
     * failures send a message and still return true.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {

        // /ke <action> <player>: every outcome in this block, including an unknown action, ends in
        // the return true below.
        if (args.length == 2) {

            Player player;

            if (args[0].equalsIgnoreCase("open")) {
                // Opening the menu for someone else needs killeffects.gui.others. The menu opens
                // for the target, not the sender, and the target needs no permission of their own.
                if(sender.hasPermission("killeffects.gui.others")) {
                    // Bukkit.getPlayer looks for an online player; null means nobody online
                    // matched args[1].
                    player = Bukkit.getPlayer(args[1]);
                    if (player == null) {
                        sender.sendMessage(ChatColor.RED + "'" + args[1] + "' is not online!");
                    } else {
                        openGui(player);
                        sender.sendMessage(ChatColor.GREEN + "Opening GUI for '" + player.getName() + "'");
                    }
                } else{
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                }
            } else if (args[0].equalsIgnoreCase("clear")) {
                if(sender.hasPermission("killeffects.clear.others")) {
                    player = Bukkit.getPlayer(args[1]);
                    if (player == null) {
                        sender.sendMessage(ChatColor.RED + "'" + args[1] + "' is not online!");
                    } else {
                        // Stores the clear marker string rather than removing the entry, so quit,
                        // kick and disable still save a value for this player.
                        pdEffects.put(player, "%&#@$");
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.ClearEffect")));
                        sender.sendMessage(ChatColor.GREEN + "Reset killeffects for '" + player.getName() + "'");
                    }
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                }
            } else if (args[0].equalsIgnoreCase("flame") || args[0].equalsIgnoreCase("heart") ||
                args[0].equalsIgnoreCase("rainbow") || args[0].equalsIgnoreCase("firework") ||
                args[0].equalsIgnoreCase("cloud") || args[0].equalsIgnoreCase("lightning") ||
                args[0].equalsIgnoreCase("coin") || args[0].equalsIgnoreCase("happy") ||
                args[0].equalsIgnoreCase("potion") || args[0].equalsIgnoreCase("blood") ||
                args[0].equalsIgnoreCase("note") || args[0].equalsIgnoreCase("flower") ||
                args[0].equalsIgnoreCase("chess") || args[0].equalsIgnoreCase("tnt") ||
                args[0].equalsIgnoreCase("treasure") || args[0].equalsIgnoreCase("water") ||
                args[0].equalsIgnoreCase("lava") || args[0].equalsIgnoreCase("ender") ||
                args[0].equalsIgnoreCase("warm") || args[0].equalsIgnoreCase("cold") ||
                args[0].equalsIgnoreCase("pastel") || args[0].equalsIgnoreCase("fish") ||
                args[0].equalsIgnoreCase("cookie") || args[0].equalsIgnoreCase("snow") ||
                args[0].equalsIgnoreCase("smoke") || args[0].equalsIgnoreCase("meat") ||
                args[0].equalsIgnoreCase("angry") || args[0].equalsIgnoreCase("enchanted") ||
                args[0].equalsIgnoreCase("sun") ||args[0].equalsIgnoreCase("thunder") ||
                args[0].equalsIgnoreCase("coal") ||args[0].equalsIgnoreCase("iron") || args[0].equalsIgnoreCase("gold") ||
                args[0].equalsIgnoreCase("diamond") || args[0].equalsIgnoreCase("disco") ||
                args[0].equalsIgnoreCase("dragon") || args[0].equalsIgnoreCase("dna") ||
                args[0].equalsIgnoreCase("emerald") || args[0].equalsIgnoreCase("bloodhelix") ||
                args[0].equalsIgnoreCase("vortex") || args[0].equalsIgnoreCase("nuke") ||
                args[0].equalsIgnoreCase("circle")||args[0].equalsIgnoreCase("pentagon")) {

                // The keyword list matches the single-argument list below. Here it is guarded by
                // one node, killeffects.effects.others, instead of a per-effect node.
                if(sender.hasPermission("killeffects.effects.others")) {
                    player = Bukkit.getPlayer(args[1]);
                    if (player == null) {
                        sender.sendMessage(ChatColor.RED + "'" + args[1] + "' is not online!");
                    } else {
                        // The stored value is the lowercase keyword, the same form the click
                        // handler writes. For example "/ke Flame Steve" stores "flame".
                        pdEffects.put(player, args[0].toLowerCase());
                        // Builds the EffectNames key by upper-casing the first letter and
                        // lower-casing the rest: "DNA" becomes "Dna" and "tnt" becomes "Tnt". For
                        // "bloodhelix" this gives "Bloodhelix", which is not the config key, hence
                        // the override to "BloodHelix" below.
                        String effectKey = args[0].substring(0, 1).toUpperCase() + args[0].substring(1).toLowerCase();
                        if (effectKey.equalsIgnoreCase("BloodHelix")) {
                            effectKey = "BloodHelix";
                        }
                        // The message joins Settings.Prefix, the effect's configured name and
                        // Settings.Selected, then translates colours. It goes to the target; the
                        // sender gets no reply in this branch.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames." + effectKey) + getConfig().getString("Settings.Selected")));
                    }
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                }
            }else if (args[0].equalsIgnoreCase("halloween") || args[0].equalsIgnoreCase("thanksgiving") ||
                    args[0].equalsIgnoreCase("stpatrick")
                    || args[0].equalsIgnoreCase("valentinesday") || args[0].equalsIgnoreCase("easter") ||
                    args[0].equalsIgnoreCase("newyear") || args[0].equalsIgnoreCase("christmas") ||
                    args[0].equalsIgnoreCase("mother") || args[0].equalsIgnoreCase("father") ||
                    args[0].equalsIgnoreCase("blackfriday")) {

                // Holiday keywords use the same others node, and the stored keyword is the
                // lowercase argument, so "StPatrick" stores "stpatrick".
                if(sender.hasPermission("killeffects.effects.others")) {
                    player = Bukkit.getPlayer(args[1]);
                    if (player == null) {
                        sender.sendMessage(ChatColor.RED + "'" + args[1] + "' is not online!");
                    } else {
                        pdEffects.put(player, args[0].toLowerCase());
                        // Command words differ from the config keys, so each is mapped by hand:
                        // "stpatrick" to SaintPatricksDay, "mother" to MothersDay, "father" to
                        // FathersDay, and the rest by capitalisation, such as "newyear" to
                        // NewYear.
                        String holidayKey = args[0];
                        if(holidayKey.equalsIgnoreCase("halloween")) {
                            holidayKey="Halloween";
                        }else if(holidayKey.equalsIgnoreCase("thanksgiving")) {
                            holidayKey="Thanksgiving";
                        }else if(holidayKey.equalsIgnoreCase("stpatrick")) {
                            holidayKey="SaintPatricksDay";
                        }else if(holidayKey.equalsIgnoreCase("valentinesday")) {
                            holidayKey="ValentinesDay";
                        }else if(holidayKey.equalsIgnoreCase("easter")) {
                            holidayKey="Easter";
                        }else if(holidayKey.equalsIgnoreCase("newyear")) {
                            holidayKey="NewYear";
                        }else if (holidayKey.equalsIgnoreCase("christmas")) {
                            holidayKey="Christmas";
                        }else if(holidayKey.equalsIgnoreCase("mother")) {
                            holidayKey="MothersDay";
                        }else if(holidayKey.equalsIgnoreCase("father")) {
                            holidayKey="FathersDay";
                        }else if (holidayKey.equalsIgnoreCase("blackfriday")) {
                            holidayKey="BlackFriday";
                        }
                        // Same message shape as for effects, with the name taken from the Holiday
                        // section.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("Holiday." + holidayKey) + getConfig().getString("Settings.Selected")));
                    }
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                }
            } else{
                // An action that matches nothing above is echoed back to the sender. The method
                // still returns true, so Bukkit adds no usage text.
                sender.sendMessage(ChatColor.RED + "/ke " + args[0] + " " + args[1]+" is not a valid command");
            }

            return true;
        }

        // Forms with zero, one, or three or more arguments need a player sender; a console sender
        // gets the message at the end instead.
        if (sender instanceof Player) {
            Player player = (Player) sender;

            int length = args.length;
            // /ke with no arguments opens page one under killeffects.gui.
            if (length == 0) {
                if (player.hasPermission("killeffects.gui")) {
                    openGui(player);
                    return true;
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermissionGUI")));
                    return true;
                }
            }
            if (length == 1) {
                // /ke 2 opens page two directly under its own node, killeffects.gui2. The Next
                // icon on page one opens the same page through the click handler.
                if (args[0].equalsIgnoreCase("2")) {
                    if (player.hasPermission("killeffects.gui2")) {
                        openGui2(player);
                        return true;
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermissionGUI")));
                        return true;
                    }
                }
                // Reload re-reads config.yml, which changes messages, sounds and the MySQL.enabled
                // switch on later calls. Icon names, the GUI title and the final connection fields
                // were set earlier and stay as they are.
                if (args[0].equalsIgnoreCase("reload")) {
                    if (player.hasPermission("killeffects.reload")) {
                        reloadConfig();
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Reloaded")));
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermissionReload")));
                    }
                } else if (args[0].equalsIgnoreCase("clear")) {
                    if (player.hasPermission("killeffects.clear")) {
                        // Clearing your own choice uses killeffects.clear and stores the same
                        // marker string as the other clear paths.
                        pdEffects.put(player, "%&#@$");
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.ClearEffect")));
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    }
                } else if (args[0].equalsIgnoreCase("flame") || args[0].equalsIgnoreCase("heart") ||
                        args[0].equalsIgnoreCase("rainbow") || args[0].equalsIgnoreCase("firework") ||
                        args[0].equalsIgnoreCase("cloud") || args[0].equalsIgnoreCase("lightning") ||
                        args[0].equalsIgnoreCase("coin") || args[0].equalsIgnoreCase("happy") ||
                        args[0].equalsIgnoreCase("potion") || args[0].equalsIgnoreCase("blood") ||
                        args[0].equalsIgnoreCase("note") || args[0].equalsIgnoreCase("flower") ||
                        args[0].equalsIgnoreCase("chess") || args[0].equalsIgnoreCase("tnt") ||
                        args[0].equalsIgnoreCase("treasure") || args[0].equalsIgnoreCase("water") ||
                        args[0].equalsIgnoreCase("lava") || args[0].equalsIgnoreCase("ender") ||
                        args[0].equalsIgnoreCase("warm") || args[0].equalsIgnoreCase("cold") ||
                        args[0].equalsIgnoreCase("pastel") || args[0].equalsIgnoreCase("fish") ||
                        args[0].equalsIgnoreCase("cookie") || args[0].equalsIgnoreCase("snow") ||
                        args[0].equalsIgnoreCase("smoke") || args[0].equalsIgnoreCase("meat") ||
                        args[0].equalsIgnoreCase("angry") || args[0].equalsIgnoreCase("enchanted") ||
                        args[0].equalsIgnoreCase("sun") || args[0].equalsIgnoreCase("thunder") ||
                        args[0].equalsIgnoreCase("coal") || args[0].equalsIgnoreCase("iron") || args[0].equalsIgnoreCase("gold") ||
                        args[0].equalsIgnoreCase("diamond") || args[0].equalsIgnoreCase("disco") ||
                        args[0].equalsIgnoreCase("dragon") || args[0].equalsIgnoreCase("dna") ||
                        args[0].equalsIgnoreCase("emerald") || args[0].equalsIgnoreCase("bloodhelix") ||
                        args[0].equalsIgnoreCase("vortex") || args[0].equalsIgnoreCase("nuke") ||
                        args[0].equalsIgnoreCase("circle")||args[0].equalsIgnoreCase("pentagon")
                        ) {
                    // Needs the per-effect node built from the lowercase keyword, for example
                    // killeffects.flame, the same node the click handler checks for that icon.
                    // sender is the same object as player here.
                    if (sender.hasPermission("killeffects." + args[0].toLowerCase())) {
                        pdEffects.put(player, args[0].toLowerCase());
                        // Same key derivation as in the two-argument branch: "Vortex" stays
                        // "Vortex", and "bloodhelix" becomes "Bloodhelix" before the override.
                        String effectKey = args[0].substring(0, 1).toUpperCase() + args[0].substring(1).toLowerCase();
                        if (effectKey.equalsIgnoreCase("BloodHelix")) {
                            effectKey = "BloodHelix";
                        }
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames." + effectKey) + getConfig().getString("Settings.Selected")));
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    }

                } else if (args[0].equalsIgnoreCase("halloween") || args[0].equalsIgnoreCase("thanksgiving") ||
                        args[0].equalsIgnoreCase("stpatrick")
                        || args[0].equalsIgnoreCase("valentinesday") || args[0].equalsIgnoreCase("easter") ||
                        args[0].equalsIgnoreCase("newyear") || args[0].equalsIgnoreCase("christmas") ||
                        args[0].equalsIgnoreCase("mother") || args[0].equalsIgnoreCase("father") ||
                        args[0].equalsIgnoreCase("blackfriday")) {

                    // The per-holiday node is built from the keyword, for example
                    // killeffects.mother, matching the node the Mother's Day icon checks.
                    if (sender.hasPermission("killeffects." + args[0].toLowerCase())) {
                        pdEffects.put(player, args[0].toLowerCase());
                        // Same mapping from command word to Holiday key as in the two-argument
                        // branch above.
                        String holidayKey = args[0];
                        if(holidayKey.equalsIgnoreCase("halloween")) {
                            holidayKey="Halloween";
                        }else if(holidayKey.equalsIgnoreCase("thanksgiving")) {
                            holidayKey="Thanksgiving";
                        }else if(holidayKey.equalsIgnoreCase("stpatrick")) {
                            holidayKey="SaintPatricksDay";
                        }else if(holidayKey.equalsIgnoreCase("valentinesday")) {
                            holidayKey="ValentinesDay";
                        }else if(holidayKey.equalsIgnoreCase("easter")) {
                            holidayKey="Easter";
                        }else if(holidayKey.equalsIgnoreCase("newyear")) {
                            holidayKey="NewYear";
                        }else if (holidayKey.equalsIgnoreCase("christmas")) {
                            holidayKey="Christmas";
                        }else if(holidayKey.equalsIgnoreCase("mother")) {
                            holidayKey="MothersDay";
                        }else if(holidayKey.equalsIgnoreCase("father")) {
                            holidayKey="FathersDay";
                        }else if (holidayKey.equalsIgnoreCase("blackfriday")) {
                            holidayKey="BlackFriday";
                        }
                        // This message starts with Settings.Prefix; the click handler sends only
                        // the holiday name and Selected.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("Holiday." + holidayKey) + getConfig().getString("Settings.Selected")));
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    }

                }
            } else {
                // Three or more arguments: returning false makes Bukkit also send the command's
                // usage text.
                sender.sendMessage(ChatColor.RED + "Please use the format /ke <particle>");
                return false;
            }
        } else {
            sender.sendMessage(ChatColor.RED + "This command can only be used as player.");
            return true;
        }

        // Reached after any single-argument form, including a word that matches no branch; that
        // word gets no reply.
        return true;
    }

    /**
     * Builds a fresh 54-slot inventory (six rows of nine) on each call, titled invName. The top
     * row is filler with clear at slot 4, slots 9 to 44 hold 36 effect icons, and the bottom row
     * is filler with Next in slot 53.
     */
    private void openGui(Player player) {
        // With a null holder, the click handler can tell this menu apart only by its title.
        Inventory inv = Bukkit.createInventory(null, 54, invName);
        inv.setItem(0, filler);
        inv.setItem(1, filler);
        inv.setItem(2, filler);
        inv.setItem(3, filler);
        inv.setItem(4, clear);
        inv.setItem(5, filler);
        inv.setItem(6, filler);
        inv.setItem(7, filler);
        inv.setItem(8, filler);
        // Slot order sets only what is displayed. The click handler works from the clicked item's
        // meta, not the slot number, so icons can be moved here without touching it.
        inv.setItem(9, flame);
        inv.setItem(10, heart);
        inv.setItem(11, rainbow);
        inv.setItem(12, firework);
        inv.setItem(13, cloud);
        inv.setItem(14, lightning);
        inv.setItem(15, coin);
        inv.setItem(16, happy);
        inv.setItem(17, potion);
        inv.setItem(18, blood);
        inv.setItem(19, note);
        inv.setItem(20, flower);
        inv.setItem(21, chess);
        inv.setItem(22, tnt);
        inv.setItem(23, treasure);
        inv.setItem(24, water);
        inv.setItem(25, lava);
        inv.setItem(26, ender);
        inv.setItem(27, warm);
        inv.setItem(28, cold);
        inv.setItem(29, pastel);
        inv.setItem(30, fish);
        inv.setItem(31, cookie);
        inv.setItem(32, snow);
        inv.setItem(33, smoke);
        inv.setItem(34, meat);
        inv.setItem(35, angry);
        inv.setItem(36, enchanted);
        inv.setItem(37, sun);
        inv.setItem(38, thunder);
        inv.setItem(39, coal);
        inv.setItem(40, iron);
        inv.setItem(41, gold);
        inv.setItem(42, diamond);
        inv.setItem(43, emerald);
        inv.setItem(44, bloodhelix);

        inv.setItem(45, filler);
        inv.setItem(46, filler);
        inv.setItem(47, filler);
        inv.setItem(48, filler);
        inv.setItem(49, filler);
        inv.setItem(50, filler);
        inv.setItem(51, filler);
        inv.setItem(52, filler);
        // Slot 53 is the bottom-right corner; clicking Next builds and opens a new page-two
        // inventory.
        inv.setItem(53, next);
        // openInventory replaces whatever the player has open, which is how Next and Back switch
        // pages.
        player.openInventory(inv);
    }

    /**
     * Second page, same size and title: clear at slot 4, icons in slots 9 to 26, and slots 27 to
     * 44 left empty. Back is at 45 with filler after it, and a click on an empty slot takes the
     * no-icon sound path.
     */
    private void openGui2(Player player) {
        Inventory inv = Bukkit.createInventory(null, 54, invName);
        inv.setItem(0, filler);
        inv.setItem(1, filler);
        inv.setItem(2, filler);
        inv.setItem(3, filler);
        inv.setItem(4, clear);
        inv.setItem(5, filler);
        inv.setItem(6, filler);
        inv.setItem(7, filler);
        inv.setItem(8, filler);
        // Nuke, Circle, Vortex, Dna, Disco, Dragon and Pentagon appear only on this page, so
        // players reach them here or by command.
        inv.setItem(9, nuke);
        inv.setItem(10, circle);
        inv.setItem(11, vortex);
        inv.setItem(12, dna);
        inv.setItem(13, disco);
        inv.setItem(14, dragon);
        inv.setItem(15, pentagon);
        // From slot 16 on, the holiday icons follow, named from the Holiday section.
        inv.setItem(16, halloween);
        inv.setItem(17, thanksgiving);
        inv.setItem(18, blackFriday);
        inv.setItem(19, fathersDay);
        inv.setItem(20, mothersDay);
        inv.setItem(21, stPat);
        inv.setItem(22, easter);
        inv.setItem(23, newyear);
        inv.setItem(24, christmas);
        inv.setItem(25, newyear);
        inv.setItem(26, valentines);

        // Back mirrors Next, in the bottom-left corner instead of the bottom-right.
        inv.setItem(45, back);
        inv.setItem(46, filler);
        inv.setItem(47, filler);
        inv.setItem(48, filler);
        inv.setItem(49, filler);
        inv.setItem(50, filler);
        inv.setItem(51, filler);
        inv.setItem(52, filler);
        inv.setItem(53, filler);
        player.openInventory(inv);
    }

    /**
     * Cancels every click in either menu page, then walks an if-else chain comparing the clicked
     * item's meta with each stored meta field in turn, and the first equal one decides the action.
     * An effect branch checks the per-effect node, stores the keyword, messages, plays an optional
     * sound and closes the menu; a missing node messages and closes.
     */
    @EventHandler
    public void onInvClick(InventoryClickEvent e) {
        // The cast runs before the title check, so it applies to every inventory click on the
        // server and assumes the clicker is a Player.
        Player player = (Player) e.getWhoClicked();

        // Both pages share invName, so one comparison covers them. Colour codes are stripped on
        // both sides, so any view whose plain title text matches counts as this menu.
        if (ChatColor.stripColor(e.getView().getTitle()).equals(ChatColor.stripColor(invName))) {
            // Cancelled before any branch, so no click in this view moves an item, whatever slot
            // it hits.
            e.setCancelled(true);

            // Clicking an empty slot or an item without meta only plays the "no icon" sound
            if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()) {
                // Sound, volume and pitch are read from config on each click. Sound.valueOf throws
                // IllegalArgumentException if GUI.NoIconSound is not a Sound constant, and the int
                // volume and pitch are widened to float.
                if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                    player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                }
                // Returning here keeps the chain below from calling getItemMeta on a null item.
                return;
            }

            // Branch order only matters when two stored metas are equal, in which case the earlier
            // branch wins; a null meta field never matches.
            if (e.getCurrentItem().getItemMeta().equals(flameMeta)) {
                // Flame requires killeffects.flame; the message is Prefix + EffectNames.Flame +
                // Selected.
                if (player.hasPermission("killeffects.flame")) {
                    // The stored keyword is the same lowercase word /ke flame stores, so command
                    // and menu choices are saved identically.
                    pdEffects.put(player, "flame");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Flame") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        // SelectSound is looked up with Sound.valueOf on each click, so a bad name
                        // throws here, after the keyword is already stored.
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    // Closing after a choice means each selection needs the menu opened again.
                    player.closeInventory();
                } else {
                    // Denied: message and optional sound, then the menu closes, and the player's
                    // earlier entry is left untouched.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }

            } else if (e.getCurrentItem().getItemMeta().equals(fillerMeta)) {
                // Filler clicks do nothing: no sound, and the menu stays open, unlike clicks on
                // empty slots, which play the no-icon sound.
                return;
            } else if (e.getCurrentItem().getItemMeta().equals(nextMeta)) {
                // Next opens a new page-two inventory for this player in place of the current one;
                // no permission is checked on this route.
                openGui2(player);
            } else if (e.getCurrentItem().getItemMeta().equals(backMeta)) {
                // Back rebuilds and opens page one.
                openGui(player);
            } else if (e.getCurrentItem().getItemMeta().equals(heartMeta)) {
                // Heart needs killeffects.heart and stores heart, as /ke heart does.
                if (player.hasPermission("killeffects.heart")) {
                    pdEffects.put(player, "heart");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Heart") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(rainbowMeta)) {
                // Rainbow needs killeffects.rainbow and stores rainbow.
                if (player.hasPermission("killeffects.rainbow")) {
                    pdEffects.put(player, "rainbow");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Rainbow") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(fireworkMeta)) {
                // Firework needs killeffects.firework and stores firework.
                if (player.hasPermission("killeffects.firework")) {
                    pdEffects.put(player, "firework");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Firework") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(cloudMeta)) {
                // Cloud needs killeffects.cloud and stores cloud.
                if (player.hasPermission("killeffects.cloud")) {
                    pdEffects.put(player, "cloud");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Cloud") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(lightningMeta)) {
                // Lightning needs killeffects.lightning and stores lightning.
                if (player.hasPermission("killeffects.lightning")) {
                    pdEffects.put(player, "lightning");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Lightning") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(coinMeta)) {
                // Coin needs killeffects.coin and stores coin.
                if (player.hasPermission("killeffects.coin")) {
                    pdEffects.put(player, "coin");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Coin") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(diamondMeta)) {
                // Diamond needs killeffects.diamond and stores diamond.
                if (player.hasPermission("killeffects.diamond")) {
                    pdEffects.put(player, "diamond");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Diamond") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(discoMeta)) {
                // Disco, a page-two icon, needs killeffects.disco and stores disco.
                if (player.hasPermission("killeffects.disco")) {
                    pdEffects.put(player, "disco");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Disco") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(dragonMeta)) {
                // Dragon needs killeffects.dragon and stores dragon.
                if (player.hasPermission("killeffects.dragon")) {
                    pdEffects.put(player, "dragon");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Dragon") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(dnaMeta)) {
                // Dna needs killeffects.dna and stores dna; its message uses EffectNames.Dna, the
                // key /ke DNA also derives.
                if (player.hasPermission("killeffects.dna")) {
                    pdEffects.put(player, "dna");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Dna") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(potionMeta)) {
                // Potion needs killeffects.potion and stores potion.
                if (player.hasPermission("killeffects.potion")) {
                    pdEffects.put(player, "potion");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Potion") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(bloodMeta)) {
                // Blood needs killeffects.blood and stores blood.
                if (player.hasPermission("killeffects.blood")) {
                    pdEffects.put(player, "blood");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Blood") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(noteMeta)) {
                // Note needs killeffects.note and stores note.
                if (player.hasPermission("killeffects.note")) {
                    pdEffects.put(player, "note");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Note") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(flowerMeta)) {
                // Flower needs killeffects.flower and stores flower.
                if (player.hasPermission("killeffects.flower")) {
                    pdEffects.put(player, "flower");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Flower") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(chessMeta)) {
                // Chess needs killeffects.chess and stores chess.
                if (player.hasPermission("killeffects.chess")) {
                    pdEffects.put(player, "chess");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Chess") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(tntMeta)) {
                // Tnt needs killeffects.tnt and stores tnt; its name key is EffectNames.Tnt.
                if (player.hasPermission("killeffects.tnt")) {
                    pdEffects.put(player, "tnt");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Tnt") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(treasureMeta)) {
                // Treasure needs killeffects.treasure and stores treasure.
                if (player.hasPermission("killeffects.treasure")) {
                    pdEffects.put(player, "treasure");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Treasure") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(waterMeta)) {
                // Water needs killeffects.water and stores water.
                if (player.hasPermission("killeffects.water")) {
                    pdEffects.put(player, "water");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Water") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(lavaMeta)) {
                // Lava needs killeffects.lava and stores lava.
                if (player.hasPermission("killeffects.lava")) {
                    pdEffects.put(player, "lava");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Lava") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(enderMeta)) {
                // Ender needs killeffects.ender and stores ender.
                if (player.hasPermission("killeffects.ender")) {
                    pdEffects.put(player, "ender");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Ender") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(warmMeta)) {
                // Warm needs killeffects.warm and stores warm.
                if (player.hasPermission("killeffects.warm")) {
                    pdEffects.put(player, "warm");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Warm") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(coldMeta)) {
                // Cold needs killeffects.cold and stores cold.
                if (player.hasPermission("killeffects.cold")) {
                    pdEffects.put(player, "cold");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Cold") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(pastelMeta)) {
                // Pastel needs killeffects.pastel and stores pastel.
                if (player.hasPermission("killeffects.pastel")) {
                    pdEffects.put(player, "pastel");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Pastel") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(fishMeta)) {
                // Fish needs killeffects.fish and stores fish.
                if (player.hasPermission("killeffects.fish")) {
                    pdEffects.put(player, "fish");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Fish") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(cookieMeta)) {
                // Cookie needs killeffects.cookie and stores cookie.
                if (player.hasPermission("killeffects.cookie")) {
                    pdEffects.put(player, "cookie");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Cookie") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(snowMeta)) {
                // Snow needs killeffects.snow and stores snow.
                if (player.hasPermission("killeffects.snow")) {
                    pdEffects.put(player, "snow");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Snow") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(smokeMeta)) {
                // Smoke needs killeffects.smoke and stores smoke.
                if (player.hasPermission("killeffects.smoke")) {
                    pdEffects.put(player, "smoke");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Smoke") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(meatMeta)) {
                // Meat needs killeffects.meat and stores meat.
                if (player.hasPermission("killeffects.meat")) {
                    pdEffects.put(player, "meat");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Meat") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(angryMeta)) {
                // Angry needs killeffects.angry and stores angry.
                if (player.hasPermission("killeffects.angry")) {
                    pdEffects.put(player, "angry");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Angry") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    // This denial sends the message and closes the menu without the no-icon sound
                    // that most denial branches play.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(happyMeta)) {
                // Happy needs killeffects.happy and stores happy.
                if (player.hasPermission("killeffects.happy")) {
                    pdEffects.put(player, "happy");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Happy") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(enchantedMeta)) {
                // Enchanted needs killeffects.enchanted and stores enchanted.
                if (player.hasPermission("killeffects.enchanted")) {
                    pdEffects.put(player, "enchanted");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Enchanted") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(halloweenMeta)) {
                // Halloween needs killeffects.halloween and stores halloween.
                if (player.hasPermission("killeffects.halloween")) {
                    pdEffects.put(player, "halloween");
                    // Holiday messages in this handler are the Holiday name plus Selected, with no
                    // Settings.Prefix in front.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.Halloween") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(thanksgivingMeta)) {
                // Thanksgiving needs killeffects.thanksgiving and stores thanksgiving; its message
                // uses Holiday.Thanksgiving.
                if (player.hasPermission("killeffects.thanksgiving")) {
                    pdEffects.put(player, "thanksgiving");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.Thanksgiving") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(stPatMeta)) {
                // Stores stpatrick, the command word, not the config key SaintPatricksDay, under
                // node killeffects.stpatrick.
                if (player.hasPermission("killeffects.stpatrick")) {
                    pdEffects.put(player, "stpatrick");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.SaintPatricksDay") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(valentinesMeta)) {
                // Stores valentinesday under killeffects.valentinesday; its message uses
                // Holiday.ValentinesDay.
                if (player.hasPermission("killeffects.valentinesday")) {
                    pdEffects.put(player, "valentinesday");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.ValentinesDay") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(easterMeta)) {
                // Easter needs killeffects.easter and stores easter.
                if (player.hasPermission("killeffects.easter")) {
                    pdEffects.put(player, "easter");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.Easter") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(newyearMeta)) {
                // New Year needs killeffects.newyear and stores newyear; its message uses
                // Holiday.NewYear.
                if (player.hasPermission("killeffects.newyear")) {
                    pdEffects.put(player, "newyear");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.NewYear") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(christmasMeta)) {
                // Christmas needs killeffects.christmas and stores christmas.
                if (player.hasPermission("killeffects.christmas")) {
                    pdEffects.put(player, "christmas");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.Christmas") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(mothersDayMeta)) {
                // Stores mother under killeffects.mother; its message uses Holiday.MothersDay.
                if (player.hasPermission("killeffects.mother")) {
                    pdEffects.put(player, "mother");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.MothersDay") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(fathersDayMeta)) {
                // Stores father under killeffects.father; its message uses Holiday.FathersDay.
                if (player.hasPermission("killeffects.father")) {
                    pdEffects.put(player, "father");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.FathersDay") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(blackFridayMeta)) {
                // Black Friday needs killeffects.blackfriday and stores blackfriday.
                if (player.hasPermission("killeffects.blackfriday")) {
                    pdEffects.put(player, "blackfriday");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Holiday.BlackFriday") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(sunMeta)) {
                // Sun goes back to the effect message form, Prefix + EffectNames.Sun + Selected,
                // under killeffects.sun.
                if (player.hasPermission("killeffects.sun")) {
                    pdEffects.put(player, "sun");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Sun") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            }else if (e.getCurrentItem().getItemMeta().equals(thunderMeta)) {
                // Thunder needs killeffects.thunder and stores thunder.
                if (player.hasPermission("killeffects.thunder")) {
                    pdEffects.put(player, "thunder");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Thunder") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            }
            else if (e.getCurrentItem().getItemMeta().equals(coalMeta)) {
                // Coal needs killeffects.coal and stores coal.
                if (player.hasPermission("killeffects.coal")) {
                    pdEffects.put(player, "coal");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Coal") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            }
            else if (e.getCurrentItem().getItemMeta().equals(ironMeta)) {
                // Iron needs killeffects.iron and stores iron.
                if (player.hasPermission("killeffects.iron")) {
                    pdEffects.put(player, "iron");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Iron") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(goldMeta)) {
                // Gold needs killeffects.gold and stores gold.
                if (player.hasPermission("killeffects.gold")) {
                    pdEffects.put(player, "gold");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Gold") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    // As in the Angry branch, this denial closes the menu without playing the
                    // no-icon sound.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    player.closeInventory();
                }
            }
            else if (e.getCurrentItem().getItemMeta().equals(emeraldMeta)) {
                // Emerald needs killeffects.emerald and stores emerald.
                if (player.hasPermission("killeffects.emerald")) {
                    pdEffects.put(player, "emerald");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Emerald") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            }
            else if (e.getCurrentItem().getItemMeta().equals(bloodhelixMeta)) {
                // Stores bloodhelix under killeffects.bloodhelix; its name key
                // EffectNames.BloodHelix is the one onCommand reaches through its override.
                if (player.hasPermission("killeffects.bloodhelix")) {
                    pdEffects.put(player, "bloodhelix");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.BloodHelix") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(vortexMeta)) {
                // Vortex needs killeffects.vortex and stores vortex.
                if (player.hasPermission("killeffects.vortex")) {
                    pdEffects.put(player, "vortex");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Vortex") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            }
            else if (e.getCurrentItem().getItemMeta().equals(nukeMeta)) {
                // Nuke needs killeffects.nuke and stores nuke.
                if (player.hasPermission("killeffects.nuke")) {
                    pdEffects.put(player, "nuke");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Nuke") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            }
            else if (e.getCurrentItem().getItemMeta().equals(circleMeta)) {
                // Circle needs killeffects.circle and stores circle.
                if (player.hasPermission("killeffects.circle")) {
                    pdEffects.put(player, "circle");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Circle") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            } else if (e.getCurrentItem().getItemMeta().equals(pentagonMeta)) {
                // Pentagon needs killeffects.pentagon and stores pentagon.
                if (player.hasPermission("killeffects.pentagon")) {
                    pdEffects.put(player, "pentagon");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Settings.Prefix") + getConfig().getString("EffectNames.Pentagon") + getConfig().getString("Settings.Selected")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                    player.closeInventory();
                }
            }
            else if (e.getCurrentItem().getItemMeta().equals(clearMeta)) {
                // Clear is guarded by killeffects.gui, the node for opening page one, and stores
                // the clear marker string. The value is kept rather than removed, so it is saved
                // like any other choice.
                if (player.hasPermission("killeffects.gui")) {
                    pdEffects.put(player, "%&#@$");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.ClearEffect")));
                    if (getConfig().getBoolean("GUI.SelectSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.SelectSound")), getConfig().getInt("GUI.SelectSoundVolume"), getConfig().getInt("GUI.SelectSoundPitch"));
                    }
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NoPermission")));
                    // In this denial the menu closes before the sound plays.
                    player.closeInventory();
                    if (getConfig().getBoolean("GUI.NoIconSoundEnabled") == true) {
                        player.playSound(player.getLocation(), Sound.valueOf(getConfig().getString("GUI.NoIconSound")), getConfig().getInt("GUI.NoIconSoundVolume"), getConfig().getInt("GUI.NoIconSoundPitch"));
                    }
                }
            }
        }
    }

    /**
     * Saves the player's effect when they leave and drops their entry. In MySQL mode, one upsert
     * keeps the player's single row current.
     */
    @EventHandler
    public void onPlayerleave(PlayerQuitEvent event) {

        // The quit event's Player is the same object used as the map key during this login, so the
        // lookups below find its entry.
        Player player = event.getPlayer();

        // MySQL.enabled is read at quit time, so a reload that flips it changes where this
        // player's choice is written.
        if(getConfig().getBoolean("MySQL.enabled") == true) {
            try {
                this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + player.getName() + " is uploading his mysql data to the server!");
                try (Statement statement = createStatement()) {
                    // Same upsert as onDisable; a player without an entry is stored as the text
                    // null.
                    statement.execute("INSERT INTO currentEffects (uuid, playerEffect) VALUES ('" + player.getUniqueId().toString() + "', '" + pdEffects.get(player) + "') ON DUPLICATE KEY UPDATE playerEffect = '" + pdEffects.get(player) + "';");
                }
            } catch (SQLException e) {
                // A failed write is printed; the entry is still removed below, so onDisable will
                // not write that choice later.
                e.printStackTrace();
            }
        } else {
            // Config mode writes only players who have an entry; both inner branches set and save
            // the same way.
            if (pdEffects.containsKey(player)) {
                if (getConfig().getString("Data." + player.getName()) == null) {
                    getConfig().set("Data." + player.getName(), this.pdEffects.get(player));
                    // saveConfig writes the whole in-memory config to disk on every quit.
                    saveConfig();
                } else {
                    getConfig().set("Data." + player.getName(), this.pdEffects.get(player));
                    saveConfig();
                }
            }

        }
        // The entry is saved now, and the player's next join loads it again for a new Player object.
        pdEffects.remove(player);

    }

    /**
     * Saves the kicked player's choice with the same steps as onPlayerleave, but this handler does
     * not remove the entry from the map.
     */
    @EventHandler
    public void onPlayerKick(PlayerKickEvent event) {
        Player player = event.getPlayer();

        // Reads MySQL.enabled at kick time, as onPlayerleave does at quit time.
        if(getConfig().getBoolean("MySQL.enabled") == true) {
            try {
                this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + player.getName() + " is uploading his mysql data to the server!");
                try (Statement statement = createStatement()) {
                    // Same upsert keyed on uuid; repeated writes for one player still leave a
                    // single row because uuid is UNIQUE.
                    statement.execute("INSERT INTO currentEffects (uuid, playerEffect) VALUES ('" + player.getUniqueId().toString() + "', '" + pdEffects.get(player) + "') ON DUPLICATE KEY UPDATE playerEffect = '" + pdEffects.get(player) + "';");
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            // Config mode writes only a player with an entry, under Data.<name>, and saves
            // immediately.
            if (pdEffects.containsKey(player)) {
                if (getConfig().getString("Data." + player.getName()) == null) {
                    getConfig().set("Data." + player.getName(), this.pdEffects.get(player));
                    saveConfig();
                } else {
                    getConfig().set("Data." + player.getName(), this.pdEffects.get(player));
                    saveConfig();
                }
            }

        }


    }

    /**
     * Loads the joining player's stored choice into pdEffects, from the currentEffects row for
     * their UUID or from Data.<name>; a player with nothing stored gets no entry.
     */
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();


            // A player who already has an entry keeps it and is not looked up again.
            if (pdEffects.get(player) == null) {

                if (getConfig().getBoolean("MySQL.enabled") == true) {

                    try {

                        // Throws SQLException if onEnable opened no connection; the catch prints
                        // it and the player stays without an entry.
                        Statement statement = createStatement();
                        // UUID is the key, matching the upsert in the quit, kick and disable
                        // paths.
                        String query = "SELECT * FROM currentEffects WHERE uuid = '" + player.getUniqueId().toString() + "';";
                        ResultSet resultSet = statement.executeQuery(query);
                        if (resultSet.next() && resultSet.getString("uuid") != null) {
                            // As in onEnable, a SQL NULL playerEffect reaches
                            // ConcurrentHashMap.put as null and throws NullPointerException
                            // outside this catch. A value saved as the text null is loaded as that
                            // text.
                            this.pdEffects.put(player, resultSet.getString("playerEffect") );
                            if (getConfig().getBoolean("Settings.LoginMessageEnabled") == true)
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.EffectLoaded")));
                            statement.close();
                        } else {
                            statement.close();
                            // No row: the statement is closed, and the player starts without an
                            // entry and without the loaded message.
                            return;
                        }

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Config mode is keyed by name, so Data.<name> written on quit, kick or
                    // disable is read back here for the same name.
                    if (getConfig().getString("Data." + player.getName()) != null) {
                        this.pdEffects.put(player, getConfig().getString("Data." + player.getName()));
                        if (getConfig().getBoolean("Settings.LoginMessageEnabled") == true)
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.EffectLoaded")));
                    }

                }
            }
    }
}
