// Stand-in for a Minecraft 1.13 server that runs Bukkit plug-ins, not the real server: it loads each jar in
// plugins/ (or, in tests, the plugin.yml on the class path), fires events, runs the scheduler tick by tick and
// reads console lines from standard input:
//   join NAME | quit NAME | kick NAME | op NAME | perm NAME NODE | NAME /COMMAND ARGS | COMMAND ARGS (the console)
//   click NAME SLOT | kill VICTIM [KILLER] | wait TICKS | reload | stop
// It prints what players are sent, open, hear and see, with colour codes stripped.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface that server software implements; here it is a class that runs
 * everything itself.
 */
public class Server {

    private static final class Task {
        final BukkitRunnable runnable;
        final Plugin plugin;
        final long period;
        long next;

        Task(BukkitRunnable runnable, Plugin plugin, long next, long period) {
            this.runnable = runnable;
            this.plugin = plugin;
            this.next = next;
            this.period = period;
        }
    }

    private final File root;
    private final PrintStream out;
    private final World world = new World(this, "world");
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final Map<String, Set<String>> permissions = new HashMap<>();
    private final List<Callable<ClassLoader>> sources = new ArrayList<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, SimpleEntry<JavaPlugin, Command>> commands = new HashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public Server(File root, PrintStream out) {
        this.root = root;
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws IOException {
        Server server = new Server(new File("."), System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            URL url = jar.toURI().toURL();
            server.load(() -> new URLClassLoader(new URL[] {url}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        do {
            line = in.readLine();
        } while (server.console(line == null ? "stop" : line));
    }

    /** Loads and enables the plug-in whose plugin.yml the class loader holds, and again on each reload. */
    public void load(Callable<ClassLoader> source) {
        sources.add(source);
        enable(source);
    }

    @SuppressWarnings("unchecked")
    private void enable(Callable<ClassLoader> source) {
        try {
            ClassLoader loader = source.call();
            Map<String, Object> description;
            try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
                description = new Yaml().load(in);
            }
            String name = (String) description.get("name");
            JavaPlugin.prepare(name, new File(root, "plugins/" + name));
            JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                    .getDeclaredConstructor().newInstance();
            plugins.add(plugin);
            ((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of())).forEach((label, c) ->
                    commands.put(label, new SimpleEntry<>(plugin, new Command(label, String.valueOf(c.get("usage"))))));
            plugin.onEnable();
        } catch (Exception e) {
            System.err.println("Could not load a plug-in:");
            e.printStackTrace();
        }
    }

    private void disableAll() throws IOException {
        for (JavaPlugin plugin : plugins) {
            try {
                plugin.onDisable();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            pluginManager.unregister(plugin);
            tasks.removeIf(task -> task.plugin == plugin);
            if (plugin.getClass().getClassLoader() instanceof URLClassLoader loader) {
                loader.close();
            }
        }
        plugins.clear();
        commands.clear();
    }

    /** Carries out one console line; false once the server has stopped. */
    public boolean console(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "" -> { }
                case "join" -> {
                    if (!players.containsKey(w[1])) {
                        Player player = new Player(w[1], new Location(world, 0, 64, 0));
                        players.put(w[1], player);
                        pluginManager.callEvent(new PlayerJoinEvent(player));
                    }
                }
                case "quit", "kick" -> {
                    Player player = online(w[1]);
                    if (w[0].equals("kick")) {
                        pluginManager.callEvent(new PlayerKickEvent(player));
                    }
                    pluginManager.callEvent(new PlayerQuitEvent(player));
                    players.remove(w[1]);
                }
                case "op" -> ops.add(w[1]);
                case "perm" -> permissions.computeIfAbsent(w[1], name -> new HashSet<>()).add(w[2]);
                case "click" -> {
                    Player player = online(w[1]);
                    if (player.getOpenInventory() != null) {
                        pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(w[2])));
                    }
                }
                case "kill" -> {
                    Player victim = online(w[1]);
                    victim.setKiller(w.length > 2 ? online(w[2]) : null);
                    pluginManager.callEvent(new PlayerDeathEvent(victim));
                }
                case "wait" -> {
                    for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                        tick();
                    }
                }
                case "reload" -> {
                    disableAll();
                    sources.forEach(this::enable);
                }
                case "stop" -> {
                    disableAll();
                    return false;
                }
                default -> {
                    if (w.length > 1 && w[1].startsWith("/")) {
                        dispatch(online(w[0]), Arrays.copyOfRange(w, 1, w.length));
                    } else {
                        dispatch(console, w);
                    }
                }
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException | IOException e) {
            print("[server] cannot do '" + line.trim() + "': " + e.getMessage());
        }
        showParticles();
        return true;
    }

    private Player online(String name) {
        if (!players.containsKey(name)) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return players.get(name);
    }

    private void dispatch(CommandSender sender, String[] words) {
        String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
        SimpleEntry<JavaPlugin, Command> command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            if (!command.getKey().onCommand(sender, command.getValue(), label, Arrays.copyOfRange(words, 1, words.length))) {
                for (String usage : command.getValue().getUsage().replace("<command>", label).split("\n")) {
                    sender.sendMessage(usage);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
    }

    /** One server tick: the scheduled tasks that are due run. */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (!task.runnable.isCancelled() && currentTick >= task.next) {
                task.next += task.period;
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            if (task.runnable.isCancelled()) {
                tasks.remove(task);
            }
        }
        showParticles();
    }

    private void showParticles() {
        for (Player player : players.values()) {
            String seen = player.takeSeen();
            if (seen != null) {
                print("[" + player.getName() + "] sees " + seen);
            }
        }
    }

    public void schedule(BukkitRunnable runnable, Plugin plugin, long delay, long period) {
        tasks.add(new Task(runnable, plugin, currentTick + Math.max(1, delay), Math.max(1, period)));
    }

    public void print(String text) {
        out.println(text);
    }

    public boolean hasPermission(String name, String node) {
        return ops.contains(name) || permissions.getOrDefault(name, Set.of()).contains(node);
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    /**
     * Matches whole names only, ignoring case; Bukkit's getPlayer also falls back to an online
     * player whose name starts with the given text.
     */
    public Player getPlayer(String name) {
        return players.values().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public JavaPlugin getPlugin(String name) {
        return plugins.stream().filter(plugin -> plugin.getName().equals(name)).findFirst().orElse(null);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }
}
