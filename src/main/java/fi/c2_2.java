package fi;

/** The sheet of a story's items that jumps to a group's active item when the group is picked. */
public class c2_2 extends t0_2 {
}
