/*
 * Describes a rank by name, required blood, chat prefix and commands for rankup. Each constructed
 * Rank appends itself to the static rank list, which PlayerData.checkRank walks in insertion
 * order.
 */
package net.torbero.kitsarena.ranks;

import java.util.ArrayList;
import java.util.List;

public class Rank {

	// Rank Utils
	public static ArrayList<Rank> rank = new ArrayList<Rank>();
	
	// Rank infos
	private int requiredBlood;
	private String name;
	private String prefix;
	private List<String> commands_when_rankup;

	public Rank(String name, int requiredBlood, String prefix, List<String> commands_when_rankup) {
		this.requiredBlood = requiredBlood;
		this.name = name;
		this.prefix = prefix;
		this.commands_when_rankup = commands_when_rankup;
		// Duplicates are not filtered: building the same rank twice lists it twice.
		rank.add(this);
	}
	
	public int getRequiredBlood() { return requiredBlood; }
	public String getName() { return name;	}	
	public String getPrefix() { return prefix; }
	public List<String> getCommands_when_rankup() { return commands_when_rankup; }
}
