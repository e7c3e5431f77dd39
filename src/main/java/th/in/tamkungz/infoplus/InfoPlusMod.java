/*
 * Registers an "info system" command with an optional "player" argument, and both paths send a
 * hardware and runtime report to whoever ran it. sendSystemInfo reads CPU, RAM, GPU and OS data
 * through OSHI, Java details from system properties, and the Minecraft and loader versions from
 * FabricLoader. Each section sits in its own try block with a fallback text, so one failing probe
 * leaves the rest of the report intact. The finished lines go back to the command source in a
 * fixed order.
 */
package th.in.tamkungz.infoplus;

import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import oshi.SystemInfo;
import oshi.hardware.GraphicsCard;
import oshi.util.FormatUtil;

public class InfoPlusMod implements ModInitializer {

	@Override
	public void onInitialize() {

		// The tree is info, then system, then an optional player argument; the requires guard sits
		// on the system node, so both executes paths pass through it.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
			class_2170.method_9247("info")
                .then(class_2170.method_9247("system").requires(source -> source.method_9259(2))
					.executes(ctx -> {
						// This target may be null, and sendSystemInfo then reports the name as
						// Unknown.
						class_3222 player = ctx.getSource().method_44023();
						return sendSystemInfo(ctx.getSource(), player);
					})
                    .then(class_2170.method_9244("player", class_2186.method_9305())
                        .executes(ctx -> {
                            class_3222 target = class_2186.method_9315(ctx, "player");
                            return sendSystemInfo(ctx.getSource(), target);
                        })
                    )
                )
        ));
    }

	// System Info Logic
	private int sendSystemInfo(class_2168 source, class_3222 target) {
		// If the OSHI entry point cannot be built, only an error line is sent, and the command
		// still returns 1.
		SystemInfo si;
		try {
			si = new SystemInfo();
		} catch (Throwable t) {
			source.method_9226(() -> class_2561.method_43470("§c[InfoPlus] §rSystemInfo init failed: " + t), false);
			return 1;
		}
		// CPU Info
		String cpuModel = "Unknown";
		// These defaults stay in place for whatever a failing probe does not reach.
		int cpuPhysical = 0, cpuLogical = 0;
		String cpuFreqStr = "Unknown";
		double cpuLoad = 0.0;
		try {
			var hardware = si.getHardware();
			var cpu = hardware != null ? hardware.getProcessor() : null;
			if (cpu != null && cpu.getProcessorIdentifier() != null) {
				cpuModel = cpu.getProcessorIdentifier().getName();
				cpuPhysical = cpu.getPhysicalProcessorCount();
				cpuLogical = cpu.getLogicalProcessorCount();
				// A vendor frequency of zero or less falls back to the maximum frequency; for
				// example, 3600000000 Hz prints as 3.60 GHz.
				long cpuFreq = cpu.getProcessorIdentifier().getVendorFreq();
				if (cpuFreq <= 0) {
					cpuFreq = cpu.getMaxFreq();
				}
				cpuFreqStr = cpuFreq > 0 ? String.format("%.2f GHz", cpuFreq / 1e9) : "Unknown";
				// CPU Load
				try {
					// Load is the share of busy ticks between two samples, so the 500 ms pause is
					// the sampling window; it must outlast OSHI's 300 ms cache of the ticks, or both
					// snapshots match and the load reads 0. It blocks the calling thread for that time.
					long[] prevTicks = cpu.getSystemCpuLoadTicks();
					Thread.sleep(500);
					// The result is a fraction, so 0.25 becomes 25.0 and is printed as "25.0%". If
					// sampling throws, the load stays at 0.0.
					cpuLoad = cpu.getSystemCpuLoadBetweenTicks(prevTicks) * 100.0;
				} catch (Exception ignored) {}
			}
		} catch (Throwable ignored) {
			// Only the model is reset here, so core counts or frequency read before the failure
			// are kept.
			cpuModel = "Unknown";
		}

		// RAM Info
		String ramTotal = "Unknown", ramAvail = "Unknown", ramUsed = "Unknown";
		try {
			var hardware = si.getHardware();
			var mem = hardware != null ? hardware.getMemory() : null;
			if (mem != null) {
				ramTotal = FormatUtil.formatBytes(mem.getTotal());
				ramAvail = FormatUtil.formatBytes(mem.getAvailable());
				// Used memory is total minus available; for example, 16 GiB total with 6 GiB
				// available gives 10 GiB used.
				ramUsed = FormatUtil.formatBytes(mem.getTotal() - mem.getAvailable());
			}
		} catch (Throwable ignored) {
			ramTotal = "Unknown";
			ramAvail = "Unknown";
			ramUsed = "Unknown";
		}

		// GPU Info
		String gpuInfo = "Unknown GPU";
		try {
			var hardware = si.getHardware();
			// Missing hardware data leaves the "Unknown GPU" default in place.
			List<GraphicsCard> gpus = hardware != null ? hardware.getGraphicsCards() : null;
			if (gpus != null && !gpus.isEmpty()) {
				// VRAM bytes are integer-divided by 1024 twice, so 8589934592 prints as 8192MB.
				// Several cards are joined with "; ".
				gpuInfo = gpus.stream()
					.map(gpu -> String.format("%s (%s, %sMB VRAM)", safeString(gpu.getName()), safeString(gpu.getVendor()), gpu.getVRam() / 1024 / 1024))
					.collect(Collectors.joining("; "));
			}
		} catch (Throwable ignored) {
			gpuInfo = "Unknown GPU";
		}

		// OS Info
		String osInfo = "Unknown OS";
		try {
			var os = si.getOperatingSystem();
			// The OS text is whatever OSHI's toString of the operating system returns.
			osInfo = os != null ? os.toString() : "Unknown OS";
		} catch (Throwable ignored) {
			osInfo = "Unknown OS";
		}

		// Java Info
		String javaVersion = safeString(System.getProperty("java.version"));
		String javaVendor = safeString(System.getProperty("java.vendor"));
		String javaHome = safeString(System.getProperty("java.home"));

		// Minecraft/Mod Loader Info
		String mcVersion = FabricLoader.getInstance()
			.getModContainer("minecraft")
			.map(mod -> mod.getMetadata().getVersion().getFriendlyString())
			.orElse("Unknown");
		// Like the Minecraft lookup, a missing mod container gives "Unknown" instead of failing.
		String loaderVersion = FabricLoader.getInstance()
			.getModContainer("fabricloader")
			.map(mod -> mod.getMetadata().getVersion().getFriendlyString())
			.orElse("Unknown");

		// Final CPU line
		String cpuLine = "§bCPU:§r " + cpuModel
			+ "\n Cores: " + cpuPhysical + "P/" + cpuLogical + "T | " + cpuFreqStr
			+ " | Load: " + String.format("%.1f", cpuLoad) + "%";

		// Final RAM line
		String ramLine = "§bRAM:§r " + ramUsed + " / " + ramTotal + " (Free: " + ramAvail + ")";

		// Final GPU line
		String gpuLine = "§bGPU:§r " + gpuInfo;

		// Final OS line
		String osLine = "§bOS:§r " + osInfo;

		// Final Java line
		String javaLine = "§bJava:§r " + javaVersion + " (" + javaVendor + ") @ \n " + javaHome;

		// Final Minecraft/Loader line
		String mcLine = "§bMinecraft:§r " + mcVersion + " | ModLoader: Fabric " + loaderVersion;

		// No player is available when run from the console
		String targetName = target != null ? target.method_5477().getString() : "Unknown";

		// Final output to the command source
		source.method_9226(() -> class_2561.method_43470("§e[InfoPlus] §rSystem info for " + targetName), false);
		// Each line is sent as a separate message, after the header and in this order. The lambdas
		// capture strings already built, so nothing is recomputed when they run.
		source.method_9226(() -> class_2561.method_43470(cpuLine), false);
		source.method_9226(() -> class_2561.method_43470(ramLine), false);
		source.method_9226(() -> class_2561.method_43470(gpuLine), false);
		source.method_9226(() -> class_2561.method_43470(osLine), false);
		source.method_9226(() -> class_2561.method_43470(javaLine), false);
		source.method_9226(() -> class_2561.method_43470(mcLine), false);

		// The result is 1 no matter how many sections fell back to their defaults.
		return 1;
	}

	/**
	 * Treats null and the empty string the same way, so labels never print blank.
	 */
	private static String safeString(String value) {
		return (value == null || value.isEmpty()) ? "Unknown" : value;
	}



}
